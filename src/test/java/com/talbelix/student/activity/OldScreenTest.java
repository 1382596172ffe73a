package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talbelix.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldScreenTest {

    /** An older-version screen: its layout bound through its X_ViewBinder, under the old title bar. */
    @Test
    public void testScoresOpensWithItsLayoutThroughItsOldBinding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestScoresActivity.class)
                .putExtra("time", "12:05").putExtra("correct", "90").putExtra("wrong", "6").putExtra("surplus", "4");
        TestScoresActivity scores = Robolectric.buildActivity(TestScoresActivity.class, intent).setup().get();

        assertEquals("考试成绩", ((TextView) scores.findViewById(R.id.tv_basetitle)).getText().toString());
        assertEquals("用时12分05秒", scores.Time.getText().toString());
        // The pass mark is strictly above 90.
        assertEquals("不合格", scores.Type.getText().toString());
        assertEquals("做对90道,做错6道,4道未做", scores.Data.getText().toString());
    }
}
