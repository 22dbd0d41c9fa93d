package org.galvevex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class OtherActivity extends Activity {
    }

    @Test
    public void finishByClassFinishesOnlyThatExactClass() {
        Activity plain = Robolectric.buildActivity(Activity.class).create().get();
        Activity other = Robolectric.buildActivity(OtherActivity.class).create().get();
        ActivityStack stack = ActivityStack.getInstance();
        stack.push(plain);
        stack.push(other);

        stack.finishByClass(OtherActivity.class);

        assertTrue(other.isFinishing());
        assertFalse(plain.isFinishing());
    }
}
