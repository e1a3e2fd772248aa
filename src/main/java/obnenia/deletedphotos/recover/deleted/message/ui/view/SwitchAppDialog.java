/*
 * Dialog that lets the user pick one of three messaging app choices, shown as item views of which
 * one is switched on. onCreate inflates the layout, sizes the window and gives it a transparent
 * background, wires both buttons and all three items to click listeners, then applies
 * selectedOption. setSelectedOption uses the item views, so it needs onCreate to have looked them
 * up; a value stored in selectedOption beforehand is applied there.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.SwitchAppItemView;

public final class SwitchAppDialog extends Dialog {
    /**
     * Expected to be 0, 1 or 2; any other value is stored but changes no item.
     */
    public int selectedOption;
    public TextView tvNegative;
    public TextView tvPositive;

    public SwitchAppItemView whatsappSwitch;
    public SwitchAppItemView whatsappBusinessSwitch;
    public SwitchAppItemView gbWhatsappSwitch;

    public AppChoiceListener choiceListener;

    public SwitchAppDialog(Context context) {
        super(context, 0);
    }

    public final void setSelectedOption(int option) {
        selectedOption = option;
        switch (option) {
            case 0:
                whatsappSwitch.setState(true);
                whatsappBusinessSwitch.setState(false);
                gbWhatsappSwitch.setState(false);
                break;
            case 1:
                whatsappSwitch.setState(false);
                whatsappBusinessSwitch.setState(true);
                gbWhatsappSwitch.setState(false);
                break;
            case 2:
                whatsappSwitch.setState(false);
                whatsappBusinessSwitch.setState(false);
                gbWhatsappSwitch.setState(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_switch_app);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Width is 0.7861111 of the screen width, e.g. a 1080 px screen gives 849 px.
                layoutParams.width = (int) (AppUtils.getScreenWidth(window.getContext()) * 0.7861111f);
            }
            window.setAttributes(layoutParams);
            Context context = window.getContext();
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), android.R.color.transparent, null));
        }


        tvNegative = findViewById(R.id.tv_no_thanks);
        tvNegative.setOnClickListener(new NegativeClickListener(this));


        tvPositive = findViewById(R.id.btn_allow);
        tvPositive.setOnClickListener(new PositiveClickListener(this));

        whatsappSwitch = findViewById(R.id.v_whatsapp);
        whatsappBusinessSwitch = findViewById(R.id.v_whatsapp_business);
        gbWhatsappSwitch = findViewById(R.id.v_gb_whatsapp);


        whatsappSwitch.setOnClickListener(new WhatsappClickListener(this));
        whatsappBusinessSwitch.setOnClickListener(new WhatsappBusinessClickListener(this));
        gbWhatsappSwitch.setOnClickListener(new GbWhatsappClickListener(this));

        // Applies the option stored before the views existed.
        setSelectedOption(selectedOption);
    }
}
