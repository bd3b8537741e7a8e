/*
 * Dialog offering three choices, each a text view whose tap closes the dialog and then notifies
 * the matching optional callback. Callers register the Pingbi, Pingbijiazhang and Kaiqi listeners
 * through setters, and a choice whose listener is null just dismisses. The layout is inflated and
 * bound in onCreate, and ShelterDialog_ViewBinding sends all three clicks into onViewClicked.
 */
package com.garlanix.tg.ent.ui.surveillance.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class ShelterDialog extends Dialog {

    /**
     * These fields are package-visible and may stay null. Set them before the user can tap,
     * because each is read at click time.
     */
    PingbiListener pingbiListener;
    PingbijiazhangListener pingbijiazhangListener;
    KaiqiListener kaiqiListener;

    public void setPingbiListener(PingbiListener pingbiListener) {
        this.pingbiListener = pingbiListener;
    }

    public ShelterDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shelter_dialog);
        ButterKnife.bind(this);
    }

    @BindView(R.id.tv_pingbi)
    TextView tvPingbi;
    @BindView(R.id.tv_pingbijiazhang)
    TextView tvPingbijiazhang;
    @BindView(R.id.tv_kaiqi)
    TextView tvKaiqi;

    @OnClick({R.id.tv_pingbi, R.id.tv_pingbijiazhang, R.id.tv_kaiqi})
    public void onViewClicked(View view) {
        // Dismissal comes before the switch, so every tap closes the dialog, even one whose
        // listener is null.
        this.dismiss();
        // Dispatch is by view id. For example, a tap on tv_kaiqi skips the first two cases and
        // calls kaiqiListener.onClick() only if a listener was set. An unmatched id does nothing
        // beyond the dismissal.
        switch (view.getId()) {
            case R.id.tv_pingbi:
                if (pingbiListener != null) {
                    pingbiListener.onClick();
                }
                break;
            case R.id.tv_pingbijiazhang:
                if (pingbijiazhangListener != null) {
                    pingbijiazhangListener.onClick();
                }
                break;
            case R.id.tv_kaiqi:
                if (kaiqiListener != null) {
                    kaiqiListener.onClick();
                }
                break;
        }
    }

    public void setPingbijiazhangListener(PingbijiazhangListener pingbijiazhangListener) {
        this.pingbijiazhangListener = pingbijiazhangListener;
    }

    public void setKaiqiListener(KaiqiListener kaiqiListener) {
        this.kaiqiListener = kaiqiListener;
    }

    /**
     * Each choice has its own single-method interface, so a caller can supply one choice's
     * callback without the others.
     */
    public interface PingbiListener {
        void onClick();
    }

    public interface PingbijiazhangListener {
        void onClick();
    }

    public interface KaiqiListener {
        void onClick();
    }
}
