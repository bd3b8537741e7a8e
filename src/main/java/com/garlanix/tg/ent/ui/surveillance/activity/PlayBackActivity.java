/*
 * Plays back one device's recordings for a single day through an EZUIPlayer and keeps a timeline
 * bar in step with it. onCreate reads the token and URL from the intent, registers this activity
 * as the player callback and loads the first URL. The player then calls onPrepared, which fills
 * the timeline from its play list and starts playing, and onPlayTime keeps moving the timeline
 * cursor. The day buttons and the date picker all go through playDate, which rebuilds the URL for
 * the chosen day and reloads the player. wasPlaying carries play state from onStop to onResume.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CalendarUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.surveillance.widget.PlayBackHelpDialog;
import com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar.TimeShaftItem;
import com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar.TimerShaftBar;
import com.videogo.openapi.bean.EZRecordFile;

import ui.datepicker.DatePickerPopup;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hosts the playback view for one device. The day shown in tvDay is the single source of the date
 * being played, and the player's callbacks are received through the EZUIPlayer.EZUIPlayerCallBack methods below.
 */
public class PlayBackActivity extends BaseActivity implements EZUIPlayer.EZUIPlayerCallBack {

  /**
   * Intent extra keys; newIntent writes them and onCreate reads them back, so both sides must use
   * these same names.
   */
  public static final String EXTRA_ACCESS_TOKEN = "AccessToken";
  public static final String EXTRA_PLAY_URL     = "play_url";
  public static final String EXTRA_VAL_DATE_CODE = "valDateCode";
  public static final String EXTRA_DEVICE_SERIAL = "deviceSerial";
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.player_ui)
  EZUIPlayer     mEZUIPlayer;
  @BindView(R.id.player_layout)
  RelativeLayout playerLayout;
  @BindView(R.id.tv_last_day)
  ImageView      tvLastDay;
  @BindView(R.id.tv_day)
  TextView       tvDay;
  @BindView(R.id.ll_day)
  LinearLayout   llDay;
  @BindView(R.id.iv_next_day)
  ImageView      ivNextDay;
  @BindView(R.id.timershaft_bar)
  TimerShaftBar  timershaftBar;
  @BindView(R.id.iv_start_or_stop)
  ImageView      ivStartOrStop;
  @BindView(R.id.tv_start_or_stop)
  TextView       tvStartOrStop;
  @BindView(R.id.iv_help)
  ImageView      ivHelp;

  private String accessToken;//萤石云token
  private String playUrl;//播放地址
  private String valDateCode;//验证码
  private String deviceSerial;//萤石云设备序列号

  /**
   * Rebuilt from the player's play list in onPrepared; it stays null until a non-empty list
   * arrives.
   */
  private ArrayList<TimeShaftItem> timeShaftItems;
  /**
   * Set in onStop and cleared in onResume, which restarts playback only when it was set.
   */
  private boolean wasPlaying = false;//标记是否处于播放状态

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    //跟随传感器旋转、且屏幕常亮
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                              WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_play_back);

    Intent intent = getIntent();
    accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN);
    playUrl = intent.getStringExtra(EXTRA_PLAY_URL);
    valDateCode = intent.getStringExtra(EXTRA_VAL_DATE_CODE);
    deviceSerial = intent.getStringExtra(EXTRA_DEVICE_SERIAL);

    // Binding must come after setContentView because the views are looked up in the inflated
    // layout; every field use below depends on it.
    ButterKnife.bind(this);

    setupToolbarWithTitle(toolbar, "监控回放");

    // Starts on today's date in the dash-separated form that onViewClicked later splits into year,
    // month and day.
    tvDay.setText(DateTimeUtils.formatNow("yyyy-MM-dd"));

    // Releasing the timeline on a time seeks the current day's playback to that moment; the start
    // of a drag is ignored.
    timershaftBar.setTimerShaftLayoutListener(new TimerShaftBar.TimeShaftLayoutListener() {

      @Override
      public void onDragStart() {

      }

      @Override
      public void onTimeSelected(Calendar calendar) {
        // 通过时间设置播放
        mEZUIPlayer.seekPlayback(calendar);
      }
    });

    // The token is set on the kit before the player is given its URL.
    EZUIKit.setAccessToken(accessToken);

    // Registered before setUrl so the prepare, success, failure and time callbacks for the first
    // load reach this activity.
    mEZUIPlayer.setCallBack(this);

    mEZUIPlayer.setLoadingView(createLoadingBar());
    //设置播放地址
    mEZUIPlayer.setUrl(playUrl);

    // Runs after setUrl; playDate repeats the same order for each new day.
    fitPlayerToScreen();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player is released after the superclass teardown, so the bound player field is used one
    // last time here.
    mEZUIPlayer.releasePlayer();
  }

  /**
   * Builds a new centred ProgressBar on every call; playDate calls it again for each day change.
   */
  private ProgressBar createLoadingBar() {
    ProgressBar loading = new ProgressBar(this);
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    loading.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
    loading.setLayoutParams(params);
    return loading;
  }

  @Override
  public void onVideoSizeChange(int w, int h) {
    Log.d("onResponse", "onVideoSizeChange");
  }

  @Override
  public void onPlayFail(EZUIError errorInfo) {
    // UE104 shows nothing; UE108, UE101 and UE102 each get their own message, and any other code
    // gets the generic busy-network message.
    if (!errorInfo.getErrorString().equals("UE104")) {
      if (errorInfo.getErrorString().equalsIgnoreCase("UE108")) {
        showToast("未找到录像文件");
      } else if (errorInfo.getErrorString().equalsIgnoreCase("UE101")) {
        showToast("不支持多个用户同时查看");
      } else if (errorInfo.getErrorString().equalsIgnoreCase("UE102")) {
        showToast("设备不在线，确认设备上线之后重试");
      } else {
        showToast("网络繁忙，稍后再试");
      }
    }
  }

  @Override
  public void onPlaySuccess() {
    // Once playback really starts, the timeline begins running and the button switches to its
    // pause label and icon.
    timershaftBar.startPlay();
    tvStartOrStop.setText("暂停");
    ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_zanting);
  }

  @Override
  public void onPrepared() {
    // Each record file becomes one timeline item with its start time, end time and record type;
    // with a null or empty list the bar keeps whatever items it had.
    ArrayList<EZRecordFile> recordFiles = (ArrayList<EZRecordFile>) mEZUIPlayer.getPlayList();
    if (recordFiles != null && recordFiles.size() > 0) {
      timeShaftItems = new ArrayList<>();
      for (int i = 0; i < recordFiles.size(); i++) {
        TimeShaftItem timeShaftItem =
            new TimeShaftItem(recordFiles.get(i).getStartTime(), recordFiles.get(i).getEndTime(),
                              recordFiles.get(i).getRecType());
        timeShaftItems.add(timeShaftItem);
      }
      timershaftBar.setTimeShaftItems(timeShaftItems);
    }

    // Playback is started whether or not any record files were found.
    mEZUIPlayer.startPlay();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only restarts when onStop marked the player as playing, and resets the flag so a later
    // resume without a stop does nothing.
    if (wasPlaying) {
      wasPlaying = false;
      tvStartOrStop.setText("停止");
      ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_zanting);
      mEZUIPlayer.startPlay();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Any status other than 2 or 4 marks the player as playing before it is stopped, so onResume
    // restarts it.
    if (mEZUIPlayer.getStatus() != 2
        && mEZUIPlayer.getStatus() != 4) {
      wasPlaying = true;
    }
    mEZUIPlayer.stopPlay();
  }

  private void fitPlayerToScreen() {
    //根据分辨率，让播放器显示在合适的位置
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Passes the screen width in pixels as the first argument and 0 as the second to
    // setSurfaceSize.
    int mHeight = dm.widthPixels;
    int mWidth = 0;
    mEZUIPlayer.setSurfaceSize(mHeight, mWidth);
  }

  /**
   * Builds the launch intent with the four extras that onCreate reads; it does not start the
   * activity.
   */
  public static Intent newIntent(Context context, String accessToken, String playUrl,
      String valDateCode, String deviceSerial) {
    Intent intent = new Intent(context, PlayBackActivity.class);
    intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
    intent.putExtra(EXTRA_PLAY_URL, playUrl);
    intent.putExtra(EXTRA_VAL_DATE_CODE, valDateCode);
    intent.putExtra(EXTRA_DEVICE_SERIAL, deviceSerial);
    return intent;
  }

  @OnClick({R.id.tv_last_day, R.id.ll_day, R.id.iv_next_day, R.id.iv_start_or_stop, R.id.iv_help})
  public void onViewClicked(View view) {
    // Every click parses tvDay first, so its text must stay in year-month-day form with dashes,
    // which onCreate and playDate both keep; other text makes the parse throw before any case
    // runs.
    String[] DateNums = tvDay.getText().toString().split("-");
    int year = Integer.valueOf(DateNums[0]);
    int month = Integer.valueOf(DateNums[1]);
    int day = Integer.valueOf(DateNums[2]);
    switch (view.getId()) {
      case R.id.tv_last_day:
        // The previous and next day are computed from the parsed parts, so month and year
        // boundaries are left to CalendarUtils.
        playDate(CalendarUtils.getPreviousDate(year, month, day));
        break;
      case R.id.ll_day:
        // The popup is created and left to itself; its selected date goes to playDate like the day
        // buttons.
        new DatePickerPopup(this, "选择日期") {
          @Override
          public void onDateSelected(String date) {
            playDate(date);
          }
        };
        break;
      case R.id.iv_next_day:
        playDate(CalendarUtils.getNextDate(year, month, day));
        break;
      case R.id.iv_start_or_stop:
        // Status 3 pauses and shows the play label; 4 resumes and 2 starts, both showing the stop
        // label; any other status leaves the player and labels unchanged.
        if (mEZUIPlayer.getStatus() == 3) {
          tvStartOrStop.setText("播放");
          ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_bofang);
          mEZUIPlayer.pausePlay();
        } else if (mEZUIPlayer.getStatus() == 4) {
          tvStartOrStop.setText("停止");
          ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_zanting);
          mEZUIPlayer.resumePlay();
        } else if (mEZUIPlayer.getStatus() == 2) {
          tvStartOrStop.setText("停止");
          ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_zanting);
          mEZUIPlayer.startPlay();
        }
        break;
      case R.id.iv_help:
        new PlayBackHelpDialog(this).show();
        break;
      default:
        break;
    }
  }

  /**
   * 切换到指定日期（yyyy-MM-dd）并重新加载当天的回放地址
   */
  private void playDate(String date) {
    // The label is updated first so the next click parses the new day; for an input in yyyy-MM-dd
    // form the dashes are dropped, giving yyyyMMdd.
    tvDay.setText(date);
    String[] dates = date.split("-");
    StringBuilder builder = new StringBuilder();
    for (String d : dates) {
      builder.append(d);
    }
    // The day's range runs from yyyyMMdd000000 to yyyyMMdd235959, covering the whole calendar day
    // for this device serial.
    playUrl = "ezopen://" + valDateCode + "@open.ys7.com/" + deviceSerial + "/1.rec?begin=" + builder.toString() + "000000&end=" + builder.toString() + "235959";
    // The current playback is stopped and the button reset to its play label before the new URL is
    // loaded, so the labels match the stopped player until onPlaySuccess fires.
    mEZUIPlayer.stopPlay();
    tvStartOrStop.setText("播放");
    ivStartOrStop.setImageResource(R.mipmap.ic_jiankong_bofang);
    mEZUIPlayer.setLoadingView(createLoadingBar());
    //设置播放地址
    mEZUIPlayer.setUrl(playUrl);
    fitPlayerToScreen();
  }

  @Override
  public void onPlayTime(Calendar currentCalendar) {
    // A null time is skipped so the timeline cursor only moves on real positions.
    if (currentCalendar != null) {
      timershaftBar.setPlayCalendar(currentCalendar);
    }
  }

  @Override
  public void onPlayFinish() {
  }
}
