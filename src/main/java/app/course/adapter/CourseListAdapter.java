/*
 * Binds course products into a list whose row layout depends on the product's catalog code.
 * getDefItemViewType maps each catalog code to a TYPE_ constant. onCreateDefViewHolder turns that
 * type into a layout through layoutForType. convert then fills the row, using the holder's view
 * type to pick which type-specific fields to set. The public editMode flag is shared by every row:
 * toggleEditMode flips it and rebinds the whole list, so each row shows or hides its edit menu.
 * findPositionById and scrollToCourse locate a row by product id.
 */
package app.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.util.CourseTextFormatter;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListBean> {

    /**
     * convert reads this flag on every bind. Assigning it directly, rather than through
     * toggleEditMode, does not rebind rows that are already on screen.
     */
    public boolean editMode;

    /**
     * View-type ids produced by getDefItemViewType and turned into layouts by layoutForType; each
     * type also selects its own set of fields in convert.
     */
    public static final int TYPE_CARE = 1;
    public static final int TYPE_ONE_TO_ONE = 2;
    public static final int TYPE_GENERAL = 3;
    public static final int TYPE_VIP = 4;
    public static final int TYPE_HOUSE = 5;

    /**
     * No layout id is passed to the base adapter, so each row's layout comes from
     * onCreateDefViewHolder; context is an inherited field assigned here.
     */
    public CourseListAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        CourseListBean item = getItem(position);
        // Each comparison puts the constant on the left, so a null catalog code matches nothing
        // and falls through to the base adapter's type.
        String code = item.getCatalog().getCode();

        // All four managed codes share TYPE_ONE_TO_ONE and therefore care_course_item_layout.
        if (ProductTypeCode.AFTERNOON_MANAGED_CODE.getStringCode().equals(code)
                || ProductTypeCode.NIGHT_MANAGED_CODE.getStringCode().equals(code)
                || ProductTypeCode.FULL_MANAGED_CODE.getStringCode().equals(code)
                || ProductTypeCode.EARLY_MANAGED_CODE.getStringCode().equals(code)) {
            return TYPE_ONE_TO_ONE;
        }
        if (ProductTypeCode.HOUSE_MANAGED_CODE.getStringCode().equals(code)) {
            return TYPE_HOUSE;
        }
        if (ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(code)
                || ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(code)) {
            return TYPE_VIP;
        }
        if (ProductTypeCode.COACH_ELITE.getStringCode().equals(code)
                || ProductTypeCode.INTEREST_ELITE.getStringCode().equals(code)) {
            return TYPE_GENERAL;
        }
        // Any other code keeps whatever type the base adapter returns.
        return super.getDefItemViewType(position);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Flips the shared flag and rebinds every row, because convert reads editMode on each bind to
     * show the edit menu and the delete icon.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListBean item) {
        // title
        if (item.getCatalog() != null) {
            // The title is the catalog name in full-width brackets followed by the product title;
            // for example, catalog "A" with title "B" gives "【A】B". Without a catalog, the title
            // is not set on this bind.
            holder.setText(R.id.tv_course_name, "【" + item.getCatalog().getName() + "】" + item.getTitle());
        }

        // edit menu
        holder.setVisible(R.id.ll_course_edit_menu, editMode);
        // INVISIBLE rather than GONE keeps the delete icon's space in the row, so toggling edit
        // mode does not shift the row's layout.
        holder.findView(R.id.ic_product_delete).setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

        // The delete, stop and copy views get fresh ChildClickListener instances on every bind.
        holder.setClickHandler(R.id.ic_product_delete, new BaseRecyclerAdapter.ChildClickListener());
        holder.setClickHandler(R.id.ll_course_stop, new BaseRecyclerAdapter.ChildClickListener());
        holder.setClickHandler(R.id.ll_course_copy, new BaseRecyclerAdapter.ChildClickListener());

        // 过期、接单中、暂停接单
        if (item.getStatus() == 0) {
            // Status 0 greys the name, fee and status badge, and hides the stop/start toggle, so
            // an expired product offers no toggle action.
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#999999"));
            holder.setText(R.id.tv_course_status, "已过期");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#999999"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_close);
            holder.setVisible(R.id.ll_course_stop, false);
        } else if (item.getStatus() == 2) {
            // Status 2 shows the accepting-orders badge in green and turns the toggle into the
            // pause action with the ic_zanting icon.
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#E81717"));
            holder.setText(R.id.tv_course_status, "接单中");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#00CC66"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_ing);
            holder.setImageResource(R.id.iv_course_stop, R.mipmap.ic_zanting);
            holder.setText(R.id.tv_course_stop, "暂停接单");
            holder.setTextColor(R.id.tv_course_stop, Color.parseColor("#666666"));
            holder.setVisible(R.id.ll_course_stop, true);
        } else if (item.getStatus() == 3) {
            // Status 3 shows the paused badge in red and turns the toggle into the resume action
            // with the ic_kaiqi icon. Only statuses 0, 2 and 3 restyle these views.
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#E81717"));
            holder.setText(R.id.tv_course_status, "暂停接单");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#E81717"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_stop);
            holder.setImageResource(R.id.iv_course_stop, R.mipmap.ic_kaiqi);
            holder.setText(R.id.tv_course_stop, "开始接单");
            holder.setTextColor(R.id.tv_course_stop, Color.parseColor("#00CC66"));
            holder.setVisible(R.id.ll_course_stop, true);
        }

        // Read before the null check below and used only by the TYPE_VIP branch.
        String catalogCode = item.getCatalog().getCode();
        // When either list is missing, the fee and every type-specific field are left unset for
        // this bind.
        if (item.getProductSkuItemList() == null || item.getProductAttributeList() == null) {
            return;
        }
        // The holder's view type was derived from this same catalog code, so the branch taken
        // always corresponds to the layout created in onCreateDefViewHolder.
        if (holder.getItemViewType() == TYPE_ONE_TO_ONE) {
            holder.setText(R.id.tv_course_fee, CourseTextFormatter.getMonthAndSemesterPrice(item));
            holder.setText(R.id.tv_course_student_count, CourseTextFormatter.getRecruitNumText(item));
            holder.setText(R.id.tv_course_start_date, CourseTextFormatter.getSemesterTime(item));
            // Expired rows grey the secondary text to #999999; every other status uses #666666.
            if (item.getStatus() == 0) {
                holder.setTextColor(R.id.tv_course_student_count, Color.parseColor("#999999"));
                holder.setTextColor(R.id.tv_course_start_date, Color.parseColor("#999999"));
            } else {
                holder.setTextColor(R.id.tv_course_student_count, Color.parseColor("#666666"));
                holder.setTextColor(R.id.tv_course_start_date, Color.parseColor("#666666"));
            }
        } else if (holder.getItemViewType() == TYPE_HOUSE) {
            holder.setText(R.id.tv_course_fee, CourseTextFormatter.getDailyPrice(item));
            holder.setText(R.id.tv_temp_course_meal_fee, CourseTextFormatter.getMealFeeFromAttributes(item));
            if (item.getStatus() == 0) {
                holder.setTextColor(R.id.tv_temp_course_meal_fee, Color.parseColor("#999999"));
            } else {
                holder.setTextColor(R.id.tv_temp_course_meal_fee, Color.parseColor("#666666"));
            }
        } else if (holder.getItemViewType() == TYPE_VIP) {
            holder.setText(R.id.tv_course_fee, CourseTextFormatter.getOncePrice(item));
            holder.setText(R.id.tv_course_subject, CourseTextFormatter.getOptionNames(item, "TRAIN_TYPE_COURSE_CODE"));

            // Coach products show the minimum lesson count from the COURSE_MIN_LENGTH_CODE
            // attribute; the other VIP code, ONE_TO_ONE_INTEREST, shows each lesson's length in
            // minutes instead.
            if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(catalogCode)) {
                holder.setText(R.id.tv_course_start_date, "最少报名课时：" + CourseTextFormatter.getLessonCountText(item, "COURSE_MIN_LENGTH_CODE"));
            } else {
                holder.setText(R.id.tv_course_start_date, "每节课时长：" + CourseTextFormatter.getCourseLength(item) + "分钟");
            }
        } else if (holder.getItemViewType() == TYPE_GENERAL) {
            // General products fill five fields: stage price, subject names, total lesson count,
            // class times and start date.
            holder.setText(R.id.tv_course_fee, CourseTextFormatter.getStagePrice(item));
            holder.setText(R.id.tv_course_subject, CourseTextFormatter.getOptionNames(item, "TRAIN_TYPE_COURSE_CODE"));
            holder.setText(R.id.tv_course_count, "总课时：" + CourseTextFormatter.getLessonCountText(item, "COUNT_COURSE_CODE"));
            holder.setText(R.id.tv_course_start_time, CourseTextFormatter.getClassTimeText(item, "COURSE_DATES_CODE"));
            holder.setText(R.id.tv_course_start_date, CourseTextFormatter.getStartDateText(item));
        }


    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the view type, so a new product type needs both a code
        // mapping in getDefItemViewType and a case in layoutForType.
        int layoutResId = layoutForType(viewType);
        return createBaseViewHolder(parent, layoutResId);
    }

    /**
     * Returns 0 for any type without a case.
     */
    private int layoutForType(int viewType) {
        if (viewType == TYPE_ONE_TO_ONE) {
            return R.layout.care_course_item_layout;
        } else if (viewType == TYPE_HOUSE) {
            return R.layout.house_course_item_layout;
        } else if (viewType == TYPE_VIP) {
            return R.layout.vip_course_item_layout;
        } else if (viewType == TYPE_GENERAL) {
            return R.layout.general_course_item_layout;
        }
        return 0;
    }

    /**
     * Does nothing when findPositionById returns -1.
     */
    public void scrollToCourse(String id) {
        int i = findPositionById(id);
        if (i != -1) {
            super.scrollToPosition(i);
        }
    }

    /**
     * A linear scan that returns the first row whose id equals the argument, or -1 when no row
     * matches; for example, ids [a, b, c] searched for "b" give 1. An id that StringUtils.isEmpty
     * reports as empty returns -1 before the scan.
     */
    public int findPositionById(String id) {
        if (StringUtils.isEmpty(id)) {
            return -1;
        }
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            CourseListBean item = getItem(i);
            if (id.equals(item.getId())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
