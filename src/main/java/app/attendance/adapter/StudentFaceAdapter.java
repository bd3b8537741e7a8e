/*
 * Shows a grid of a student's face images followed by one extra add-button cell. getItemCount
 * reports the data size plus one, and onBindViewHolder passes null to convert for that last cell.
 * convert uses the adapter position to tell the add cell from face cells and to toggle a left
 * divider. removeById drops a face from the list by its id.
 */
package app.attendance.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import app.attendance.model.StudentFace;

/**学生人脸列表*/
public class StudentFaceAdapter extends BaseRecyclerAdapter<StudentFace> {

    public StudentFaceAdapter() {
        super(R.layout.item_student_face,null);
    }

    /**
     * Column count the divider test in convert assumes.
     */
    private int spanCount=4;

    @Override
    public int getItemCount() {
        return CollectionUtils.size(data)+1;//+1为末尾的添加按钮项
    }

    @Override
    public int getItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The index just past the list, or any index when data is empty, is the add cell, so
        // convert gets null and must not read the item there.
        if (data.isEmpty() || i == getData().size()) {
            convert((BaseViewHolder) holder, null);
        } else {
            convert((BaseViewHolder) holder, data.get(holder.getLayoutPosition() -getHeaderLayoutCount()));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentFace item) {
        //左侧分割线
        int position = helper.getAdapterPosition();
        // With 4 columns, Math.abs(position - 4) % 4 is 0 for positions 0, 4, 8 and so on, the
        // first cell of each row; position 1 gives 3, so it has no divider.
        boolean isSide = (Math.abs(position - spanCount) % spanCount == 0);
        if(isSide){
            helper.setVisible(R.id.left_divider,true).setVisible(R.id.left_divider, true);
        }else{
            helper.setVisible(R.id.left_divider,false).setVisible(R.id.left_divider, false);
        }

        helper.setClickHandler(R.id.iv_delete,new ChildClickListener());

        // A position equal to the data size is the trailing add cell: the delete icon is hidden
        // and the add image is shown. Any other position loads the face URL, cropped to 100x100.
        if(helper.getAdapterPosition()==CollectionUtils.size(data)){//若位于最后一项（添加按钮项）
            helper.setVisible(R.id.iv_delete,false);
            helper.setImageResource(R.id.iv_item,R.mipmap.bg_face_register_add);
        }else{
            helper.setVisible(R.id.iv_delete,true);
            Glide.with(context).load(item.getUrl())
                    .centerCrop().dontAnimate().placeholder(R.color.bg_default_image)
                    .error(R.color.bg_default_image).override(100,100).into((ImageView) helper.findView(R.id.iv_item));
        }
    }

    /**
     * Removes only the first face whose id matches under StringUtils.isEqual. When nothing
     * matches, the list is left alone, and an exception from remove is printed and swallowed.
     */
    public void removeById(String id){
        int pos=-1;
        for(int i=0;i<getData().size();i++){
            if(StringUtils.isEqual(id,getItem(i).getId())){
                pos=i;
                break;
            }
        }
        if(pos!=-1) {
            try {
                remove(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
