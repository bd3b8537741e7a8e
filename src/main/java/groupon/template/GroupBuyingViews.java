/*
 * Static view helpers for group-buying screens. They start the add screen with the item ID and
 * fill a LinearLayout with rows for a template or with count cells for group statistics. Both bind
 * methods clear the layout first. toJsonExcludingDiscounts serialises a template wrapper with its
 * discount fields left out.
 */
package groupon.template;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.FormatUtils;
import com.garlanix.tg.ent.ui.groupon.activity.AddGroupBuyingActivity;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingInfoModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateWrapper;

public class GroupBuyingViews {

  /**
   * Private constructor: the class only holds static helpers.
   */
  private GroupBuyingViews(){

  }

  public static void startAddGroupBuying(Context context,String goodId){
    Intent intent=new Intent(context, AddGroupBuyingActivity.class);
    // The ID travels under the extra key "eId".
    intent.putExtra("eId",goodId);
    context.startActivity(intent);
  }

  /**
   * Same as bindTemplateDetails with the title row always shown.
   */
  public static void bindTemplate(LinearLayout contentLayout,GroupBuyingTemplateModel model){
      bindTemplateDetails(contentLayout,model,true);
  }

  /**
   * A null model leaves the layout untouched. Otherwise the rows are name, date range, active
   * hour, member count, robot mode, auto-open, the optional title, and finally discounts.
   */
  public static void bindTemplateDetails(LinearLayout contentLayout,GroupBuyingTemplateModel model,boolean displayTitle){
    if(model==null){
      return;
    }
    // Old rows are removed first so that binding twice replaces rather than appends.
    if(contentLayout.getChildCount()>0){
      contentLayout.removeAllViews();
    }
    Context context= contentLayout.getContext();
    contentLayout.addView(createDetailItem(context,"",model.getName()));
    // Start and end times are each formatted as yyyy.MM.dd and joined into a single row.
    contentLayout.addView(createDetailItem(context,"",
            DateTimeUtils.formatTime(model.getStartTime(),"yyyy.MM.dd")+""+
                DateTimeUtils.formatTime(model.getEndTime(),"yyyy.MM.dd")));

    contentLayout.addView(createDetailItem(context,"", String.format("",model.getActiveHour())));
    contentLayout.addView(createDetailItem(context,"", String.format("",model.getMemberNumber())));
    contentLayout.addView(createDetailItem(context,"",model.getRobotMode()==GroupBuyingTemplateModel.ROBOT_GROUP_MODE ? "" : ""));
    contentLayout.addView(createDetailItem(context,"",model.getAutoOpenGroup()!=GroupBuyingTemplateModel.AUTO_OPEN_GROUP ? "" : ""));

    if(displayTitle){
      contentLayout.addView(createDetailItem(context,"",model.getTitle()));
    }
    // Only discounts greater than zero are appended, in the order month, semester, day, stage,
    // once. The discount row is added even when none qualify, with an empty value.
    StringBuilder sb=new StringBuilder();
    if(model.getMonthDiscount() >0){
      sb.append(String.format("", FormatUtils.formatDecimal(model.getMonthDiscount(),"")));

    }
    if(model.getSemesterDiscount() > 0){
      sb.append(String.format("",FormatUtils.formatDecimal(model.getSemesterDiscount(),"")));

    }
    if(model.getDayDiscount() > 0){
      sb.append(String.format("",FormatUtils.formatDecimal(model.getDayDiscount(),"")));

    }
    if(model.getStageDiscount() > 0){
      sb.append(String.format("",FormatUtils.formatDecimal(model.getStageDiscount(),"")));

    }
    if(model.getOnceDiscount() > 0){
      sb.append(String.format("",FormatUtils.formatDecimal(model.getOnceDiscount(),"")));
    }
    contentLayout.addView(createDetailItemWithColor(context,"",sb.toString().trim(), 0xffE81717));
  }

  public static void bindInfo(LinearLayout contentLayout,GroupBuyingInfoModel model){
    if(model==null){
      return;
    }

    if(contentLayout.getChildCount()>0){
      contentLayout.removeAllViews();
    }
    Context context= contentLayout.getContext();
    // Zero width with weight 1 makes the five cells share the row width equally.
    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
    params.weight=1;

    contentLayout.addView(createInfoItem(context,"",model.getJoinMembersCount()),params);
    contentLayout.addView(createInfoItem(context,"", model.getOpenGroupCount()),params);
    contentLayout.addView(createInfoItem(context,"", model.getSuccessGroupCount()),params);
    contentLayout.addView(createInfoItem(context,"", model.getWaitGroupCount()),params);
    contentLayout.addView(createInfoItem(context,"", model.getFailGroupCount()),params);
  }

  private static View createInfoItem(Context context,String name,int value){
    // Inflated with a null parent, so the layout params come from addView.
    View root= LayoutInflater.from(context).inflate(R.layout.layout_group_buying_info,null);
    TextView tv_info=root.findViewById(R.id.tv_info);
    TextView tv_label=root.findViewById(R.id.tv_label);

    tv_label.setText(name);
    tv_info.setText(String.valueOf(value));

    return root;
  }

  private static View createDetailItem(Context context, String name, String value){
    // Default value colour is opaque 0xff333333. Only the discount row uses the red 0xffE81717.
    return createDetailItemWithColor(context,name,value,0xff333333);
  }
  private static View createDetailItemWithColor(Context context, String name, String value, @ColorInt int color){
    View root= LayoutInflater.from(context).inflate(R.layout.item_groupon_detail,null);
    TextView tv_value=root.findViewById(R.id.tv_content);
    TextView tv_label=root.findViewById(R.id.tv_label);

    tv_label.setText(name);
    tv_value.setText(value);
    tv_value.setTextColor(color);
    return root;
  }

  public static String toJsonExcludingDiscounts(GroupBuyingTemplateWrapper wrapper){
    // A new Gson is built on every call with the exclusion strategy below.
    return new GsonBuilder()
        .setExclusionStrategies(new ExclusionStrategy() {
          @Override
          public boolean shouldSkipField(FieldAttributes f) {
            // compare the field name without its first character
            String name = f.getName().substring(1);
            // Matching ignores case, so a field "mMonthDiscount" becomes "MonthDiscount" and is
            // skipped. A field named exactly "monthDiscount" becomes "onthDiscount" and is kept.
            return "monthDiscount".equalsIgnoreCase(name) ||
                "yearDiscount".equalsIgnoreCase(name) ||
                "onceDiscount".equalsIgnoreCase(name) ||
                "semesterDiscount".equalsIgnoreCase(name) ||
                "stageDiscount".equalsIgnoreCase(name) ||
                "dayDiscount".equalsIgnoreCase(name) ||
                "timeDiscount".equalsIgnoreCase(name);
          }
          /**此方法会把某个类中的字段排除，我这里没有需要排除的类，所以直接返回了 false*/
          @Override
          public boolean shouldSkipClass(Class<?> clazz) {
            return false;
          }
        })
        .create().toJson(wrapper);
  }
}
