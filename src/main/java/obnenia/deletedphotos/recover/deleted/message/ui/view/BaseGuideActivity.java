package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the see-through guide screens that open over a system settings page; each sets its own layout and
 * closes on a tap.
 */
public abstract class BaseGuideActivity extends AppCompatActivity {
}
