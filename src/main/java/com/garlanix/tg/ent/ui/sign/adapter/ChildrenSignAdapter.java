/*
 * Binds children's sign-in records into rows showing name, avatar, joined class names, an optional
 * sign-type label and an alphabetic letter header. Outside select mode each row gets a sign or
 * cancel-sign button chosen by the mode given at construction. toggleSelectMode swaps that button
 * for a check icon that reflects each record's selection flag, then rebinds every row. The
 * SectionIndexer methods map index letters to the first matching row, and getRecordByChildId and
 * isAllSelected query the current data.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.sign.model.ChildrenSignRecord;

public class ChildrenSignAdapter extends BaseRecyclerAdapter<ChildrenSignRecord> implements SectionIndexer {

    private Context context;

    /**
     * 0 shows the sign button and 1 the cancel-sign button; any other value leaves the button's
     * text and background as the layout or a recycled row left them.
     */
    private int signMode;

    private boolean selectMode;

    public ChildrenSignAdapter(Context context, int mode) {
        super(R.layout.item_children_sign_record,null);
        this.signMode = mode;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenSignRecord item) {

        if(!selectMode) {
            helper.setVisible(R.id.tv_sign,true)
                    .setVisible(R.id.iv_check,false);
            if (signMode == 0) {
                helper.setText(R.id.tv_sign, ResourceUtils.getString(R.string.txt_sign))
                        .setBackgroundResource(R.id.tv_sign, R.drawable.bg_sign);
            } else if (signMode == 1) {
                helper.setText(R.id.tv_sign, ResourceUtils.getString(R.string.txt_cancel_sign))
                        .setBackgroundResource(R.id.tv_sign, R.drawable.bg_cancel_sign);
            }
        }else {
            helper.setVisible(R.id.tv_sign,false)
                    .setVisible(R.id.iv_check,true);
            helper.setImageResource(R.id.iv_check,item.isSelect()?R.mipmap.xuanzhong:R.mipmap.daixuan);
        }

        // The adapter position includes header views, so subtracting the header count gives the
        // data index that setLetterHeader compares with the previous record.
        setLetterHeader(item,(TextView) helper.findView(R.id.tv_letter),helper.getAdapterPosition() - getHeaderLayoutCount());

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_class_name, buildClassNames(item));

        ImageLoader.loadImageCropped(context, item.getAvatar(), (ImageView) helper.findView(R.id.iv_avatar), true);

        helper.setClickHandler(R.id.tv_sign, new BaseRecyclerAdapter.ChildClickListener());

        // A null sign type, or one that is neither face nor manual, hides the label so a recycled
        // row does not keep a stale one.
        if(item.getSignType()!=null){
            if(item.getSignType().intValue() == ChildrenSignRecord.TYPE_FACE){
                helper.setVisible(R.id.tv_sign_type,true)
                        .setText(R.id.tv_sign_type,"(人脸签到)");
            }else if(item.getSignType().intValue() == ChildrenSignRecord.TYPE_MANUAL){
                helper.setVisible(R.id.tv_sign_type,true)
                        .setText(R.id.tv_sign_type,"(手动签到)");
            }else{
                helper.setVisible(R.id.tv_sign_type,false);
            }
        }else{
            helper.setVisible(R.id.tv_sign_type,false);
        }
    }

    /**
     * Adds the two-space separator only once the builder already holds text; e.g. ["A","B"] gives
     * "A  B", and a null record or a null or empty list gives an empty string.
     */
    private String buildClassNames(ChildrenSignRecord record) {
        StringBuilder builder = new StringBuilder();
        if (record != null && record.getClassNameList() != null && !record.getClassNameList().isEmpty()) {
            for (String className : record.getClassNameList()) {
                if(!TextUtils.isEmpty(builder.toString())) {
                    builder.append("  ");
                }
                builder.append(className);
            }
        }

        return builder.toString();
    }

    /**
     * Shows the header on the first data row and on any row whose first letter differs from the
     * previous row's; e.g. first letters A, A, B show headers on rows 0 and 2 only, so the
     * grouping holds only when the data is ordered by first letter.
     */
    private void setLetterHeader(ChildrenSignRecord item,TextView tvLetter,int position){
        if(position==0){
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(StringUtils.getFirstLetter(item.getFirstChar()));
        }else{
            String curLetter = StringUtils.getFirstLetter(getItem(position).getFirstChar());
            String preLetter = StringUtils.getFirstLetter(getItem(position-1).getFirstChar());

            if(curLetter.equals(preLetter)){
                tvLetter.setVisibility(View.GONE);
            }else{
               tvLetter.setVisibility(View.VISIBLE);
               tvLetter.setText(curLetter);
            }
        }
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Treats sectionIndex as a character code and compares it with the first character of each
     * record's first-char field, returning the first matching index or 0 when nothing matches, so
     * an unknown letter scrolls to the top.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        //“#”转换为“~”
        if (sectionIndex == 35) {
            sectionIndex = 126;
        }

        for (int i = 0; i < getData().size(); i++) {
            if (sectionIndex == getItem(i).getFirstChar().charAt(0)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return getItem(position).getFirstChar().charAt(0);
    }



    /**
     * -1 short-circuits to null; otherwise each record's child id is converted with toIntOrZero
     * and the first equal one is returned, or null when none matches.
     */
    public ChildrenSignRecord getRecordByChildId(int childId) {
        if (childId == -1) {
            return null;
        }

        for (ChildrenSignRecord record : getData()) {
            int id = NumberUtils.toIntOrZero(record.getChildId());
            if (id == childId) {
                return record;
            }
        }

        return null;
    }

    /**
     * Adds one per selected record and subtracts one per unselected record, so the total reaches
     * the list size only when every record is selected; e.g. 3 records with one unselected give 1,
     * not 3. An empty list returns true.
     */
    public boolean isAllSelected(){
        int total = 0;
        for(int i=0;i<getData().size();i++){
            ChildrenSignRecord record = getItem(i);
            if(record.isSelect()){
                total++;
            }else{
                total--;
            }
        }

        return total == getData().size();
    }

    public void toggleSelectMode(){
        selectMode = !selectMode;
        notifyDataSetChanged();

    }

    public boolean isSelectMode(){
        return selectMode;
    }
}
