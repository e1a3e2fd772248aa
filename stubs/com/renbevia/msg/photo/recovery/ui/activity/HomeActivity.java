// Temporary placeholder, not a stand-in: the app's HomeActivity (src/main/java/.../ui/activity/HomeActivity.kt)
// is not in the build yet, and ChatUserFragment and MediaTabAdCallback name its type and these members.
// Delete this file when the real HomeActivity.kt joins.
package com.renbevia.msg.photo.recovery.ui.activity;

import com.renbevia.msg.photo.recovery.base.BaseActivity;
import com.renbevia.msg.photo.recovery.base.BaseFragment;
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;

public abstract class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    public boolean ignoreNextMediaTab;
    public boolean skipNextTabClick;
    public BaseFragment<?> mediaFragment;
}
