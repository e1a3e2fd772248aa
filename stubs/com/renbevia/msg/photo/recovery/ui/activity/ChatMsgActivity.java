// Temporary placeholder, not a stand-in: the app's ChatMsgActivity (src/main/java/.../ui/activity/ChatMsgActivity.kt)
// is not in the build yet, and BaseActivity names its type. Delete this file when the real ChatMsgActivity.kt joins.
package com.renbevia.msg.photo.recovery.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.base.BaseActivity;

public abstract class ChatMsgActivity extends BaseActivity<ViewBinding> {
}
