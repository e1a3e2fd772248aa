/*
 * Card that promotes one of two other apps and opens the chosen one when tapped. Its static block
 * builds the two ReferralItem entries from RecoveryApp's string resources, so the class must load
 * only after the application's onCreate has run. The constructor inflates the layout, checks that
 * each child view exists and fills the views from XML attributes. It then binds the web scanner
 * item only when the status app is installed and the scanner app is not, and the status item
 * otherwise. Taps go to ReferralOpenListener, and openCurrentApp launches the bound item's package
 * from the most recently tracked activity.
 */
package com.renbevia.msg.photo.recovery.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.databinding.LayoutInternalReferralSettingsBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ReferralLauncher;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ReferralOpenListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.LogUtil;

public final class InternalReferralAdaptiveView extends ConstraintLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the inflated views. It is set only in the constructor, which throws before assigning
     * it if any view is missing.
     */
    public final LayoutInternalReferralSettingsBinding binding;

    /**
     * The item the card currently shows and opens; bindItem replaces it.
     */
    public ReferralItem currentItem;

    public static final ReferralItem statusSaverItem;
    public static final ReferralItem webScannerItem;

    static {
        // getInstance throws if this static block runs before RecoveryApp.onCreate has stored the
        // instance.
        String statusTitle = RecoveryApp.getInstance().getString(R.string.s_s_f);
        String statusBody = RecoveryApp.getInstance().getString(R.string.d_s_o_v);
        ReferralItem statusItem = new ReferralItem(statusTitle, statusBody, R.drawable.ic_ad_status, R.drawable.ic_ad_status, false);
        // packageName is set after construction because the constructor always starts it as an
        // empty string.
        statusItem.packageName = "com.droid.whatsapp.status.saver.downloader";
        statusSaverItem = statusItem;

        String webTitle = RecoveryApp.getInstance().getString(R.string.w_scan);
        String webBody = RecoveryApp.getInstance().getString(R.string.web_description);
        ReferralItem webItem = new ReferralItem(webTitle, webBody, R.drawable.ic_ad_web, R.drawable.ic_ad_web, false);
        webItem.packageName = "com.whatsapp.web.dual.app.scanner";
        webScannerItem = webItem;
    }

    private final void setBigIcon(@DrawableRes int bigIcon) {
        // Glide shows the placeholder until the drawable has loaded into ivBig; setSmallIcon does
        // the same for ivIcon1.
        Glide.with(getContext()).load(bigIcon).placeholder(R.drawable.ic_place_holder_head).into(this.binding.ivBig);
    }

    private final void setBody(String body) {
        this.binding.tvBody1.setText(body);
    }

    private final void setSmallIcon(@DrawableRes int smallIcon) {
        Glide.with(getContext()).load(smallIcon).placeholder(R.drawable.ic_place_holder_head).into(this.binding.ivIcon1);
    }

    private final void setTitle(String title) {
        this.binding.tvHeadline1.setText(title);
    }

    /**
     * Value holder for one promoted app. packageName is its only mutable field and is left out of
     * equals, hashCode and toString, so two items with the same texts and icons but different
     * packages compare equal.
     */
    public static final class ReferralItem {
        public final String body;
        public final int bigIconRes;
        public String packageName;
        public final boolean showBigIcon;
        public final int smallIconRes;

        public final String title;

        public ReferralItem(String title, String body, @DrawableRes int bigIconRes, @DrawableRes int smallIconRes, boolean showBigIcon) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(body, "body");
            this.title = title;
            this.body = body;
            this.bigIconRes = bigIconRes;
            this.smallIconRes = smallIconRes;
            this.showBigIcon = showBigIcon;
            this.packageName = "";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReferralItem)) {
                return false;
            }
            ReferralItem referralItem = (ReferralItem) other;
            if (!Intrinsics.areEqual(this.title, referralItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.body, referralItem.body)) {
                return false;
            }
            if (this.bigIconRes != referralItem.bigIconRes) {
                return false;
            }
            if (this.smallIconRes != referralItem.smallIconRes) {
                return false;
            }
            return this.showBigIcon == referralItem.showBigIcon;
        }

        @Override
        public int hashCode() {
            // Folds the same five fields that equals compares, with multiplier 31 and in the same
            // order, so equal items hash equally. The body step goes through LogUtil.combineHash,
            // and showBigIcon adds 1 or 0 at the end.
            int hashCode = this.title.hashCode() * 31;
            int combined = ((LogUtil.combineHash(this.body, hashCode, 31) + this.bigIconRes) * 31 + this.smallIconRes) * 31;
            return combined + (this.showBigIcon ? 1 : 0);
        }

        @Override
        public String toString() {
            // The labels are written into the output exactly as they appear in the code.
            StringBuilder sb = LogUtil.newBuilder("Suit(title=");
            sb.append(this.title);
            sb.append(", body=");
            sb.append(this.body);
            sb.append("");
            sb.append(this.bigIconRes);
            sb.append(", smallIcon=");
            sb.append(this.smallIconRes);
            sb.append(", showBidIcon=");
            sb.append(this.showBigIcon);
            sb.append(')');
            return sb.toString();
        }
    }

    public InternalReferralAdaptiveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // currentItem starts as the status item, so it is non-null before bindItem runs.
        ReferralItem defaultItem = this.currentItem = statusSaverItem;
        View root = View.inflate(context, R.layout.layout_internal_referral_settings, this);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // missingId tracks the view being looked up. If any lookup returns null, the nested checks
        // fall through to the throw at the end, which names that id.
        int missingId = R.id.cv_icon_1;
        CardView cvIcon = (CardView) root.findViewById(R.id.cv_icon_1);
        if (cvIcon != null) {
            missingId = R.id.iv_big;
            RoundedImageView ivBig = (RoundedImageView) root.findViewById(R.id.iv_big);
            if (ivBig != null) {
                missingId = R.id.iv_icon_1;
                ImageView ivIcon = (ImageView) root.findViewById(R.id.iv_icon_1);
                if (ivIcon != null) {
                    missingId = R.id.tv_ad_label_1;
                    ImageView ivAdLabel = (ImageView) root.findViewById(R.id.tv_ad_label_1);
                    if (ivAdLabel != null) {
                        missingId = R.id.tv_body_1;
                        TextView tvBody = (TextView) root.findViewById(R.id.tv_body_1);
                        if (tvBody != null) {
                            missingId = R.id.tv_download_1;
                            TextView tvDownload = (TextView) root.findViewById(R.id.tv_download_1);
                            if (tvDownload != null) {
                                missingId = R.id.tv_headline_1;
                                TextView tvHeadline = (TextView) root.findViewById(R.id.tv_headline_1);
                                if (tvHeadline != null) {
                                    this.binding = new LayoutInternalReferralSettingsBinding(rootLayout,
                                            rootLayout, cvIcon, ivBig, ivIcon, ivAdLabel, tvBody, tvDownload, tvHeadline);
                                    // XML attributes give the first icons and texts. Both icons
                                    // default to the same drawable, and showBig defaults to false.
                                    TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.InternalReferralView);
                                    int bigIcon = attributes.getResourceId(R.styleable.InternalReferralView_ir_big_icon, R.drawable.ic_whatsapp);
                                    int smallIcon = attributes.getResourceId(R.styleable.InternalReferralView_ir_small_icon, R.drawable.ic_whatsapp);
                                    CharSequence title = attributes.getText(R.styleable.InternalReferralView_ir_title);
                                    CharSequence body = attributes.getText(R.styleable.InternalReferralView_ir_body);
                                    boolean showBig = attributes.getBoolean(R.styleable.InternalReferralView_ir_show_big_icon, false);
                                    // Recycled once every value has been read, as TypedArray
                                    // requires.
                                    attributes.recycle();
                                    if (showBig) {
                                        ivBig.setVisibility(View.VISIBLE);
                                        Glide.with(context).load(bigIcon).placeholder(R.drawable.ic_place_holder_head).into(ivBig);
                                    } else {
                                        ivBig.setVisibility(View.GONE);
                                    }
                                    // The bindItem call further down overwrites the title, body,
                                    // small icon and ivBig visibility set here.
                                    Glide.with(context).load(smallIcon).placeholder(R.drawable.ic_place_holder_head).into(ivIcon);
                                    tvHeadline.setText(title);
                                    tvBody.setText(body);
                                    // Both the whole card and the download text open the current
                                    // item.
                                    rootLayout.setOnClickListener(new ReferralOpenListener(this));
                                    tvDownload.setOnClickListener(new ReferralOpenListener(this));
                                    // Picks the web scanner item only when the status app is
                                    // installed and the scanner app is not. For example, both
                                    // installed or neither installed keeps the status item.
                                    boolean statusInstalled = AppUtils.isAppInstalled(defaultItem.packageName);
                                    boolean webInstalled = AppUtils.isAppInstalled(webScannerItem.packageName);
                                    if (statusInstalled && !webInstalled) {
                                        bindItem(webScannerItem);
                                    } else {
                                        bindItem(defaultItem);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of the missing
        // view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Launches from the last entry in ActivityTracker.activities. With no tracked activity it
     * returns without doing anything.
     */
    public final void openCurrentApp() {
        Activity current = null;
        if (!ActivityTracker.activities.isEmpty()) {
            current = CollectionsKt.last(ActivityTracker.activities);
        }
        if (current == null) {
            return;
        }
        ReferralLauncher.launch(current, this.currentItem.packageName, "");
    }

    /**
     * Stores the item first, so a later tap opens the matching package, then updates the texts and
     * small icon. ivBig is shown and loaded only when showBigIcon is set, and hidden otherwise.
     */
    public final void bindItem(ReferralItem referralItem) {
        this.currentItem = referralItem;
        setTitle(referralItem.title);
        setBody(referralItem.body);
        setSmallIcon(referralItem.smallIconRes);
        if (referralItem.showBigIcon) {
            this.binding.ivBig.setVisibility(View.VISIBLE);
            setBigIcon(referralItem.bigIconRes);
            return;
        }
        this.binding.ivBig.setVisibility(View.GONE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
