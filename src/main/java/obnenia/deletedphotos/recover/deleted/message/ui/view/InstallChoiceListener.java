/*
 * Turns an index picked from an app chooser into a HomeActivity app position. When the chosen
 * package is not installed, it shows a toast instead of switching, and dismissing the chooser does
 * nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * 选择WhatsApp类型后，检测对应app是否安装，已安装则刷新，否则提示未安装
 */
public final class InstallChoiceListener implements AppChoiceListener {
    public final HomeActivity activity;

    public InstallChoiceListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(int choice) {
        // Choice 0 switches at once with no install check. Choice 1 checks whatsappPackages[1],
        // and any other value, such as 5, falls to the default branch, which checks
        // whatsappPackages[2] and selects position 2.
        switch (choice) {
            case 0:// 主流WhatsApp
                activity.selectAppPosition(0, true);
                break;
            case 1:// WhatsApp Business
                if (!AppUtils.isAppInstalled(StoragePaths.whatsappPackages[1])) {// 检测WhatsApp Business是否安装
                    // Only the toast is shown on this path, so the current app position stays as
                    // it was.
                    ToastUtils.show(activity.getString(R.string.has_not_install_tips, "WhatsApp Business"));// WhatsApp Business未安装提示
                } else {
                    activity.selectAppPosition(1, true);// 刷新WhatsApp Business
                }
                break;
            default:// GB
                if (!AppUtils.isAppInstalled(StoragePaths.whatsappPackages[2])) {// 检测GBWhatsApp是否安装
                    ToastUtils.show(activity.getString(R.string.has_not_install_tips, "GBWhatsApp"));//GBWhatsApp未安装提示
                } else {
                    activity.selectAppPosition(2, true);// 刷新GBWhatsApp
                }
        }
    }

    @Override
    public void onDismiss() {

    }
}
