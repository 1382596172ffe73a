/*
 * Walks the subject-one theory practice from the subject screen, through the topic list, to the
 * answer screen of the first topic, using the Theory helpers to tap and to build each started
 * screen. The first test answers two questions and then checks the on-screen right and wrong
 * counts, the wrong-answer book kept by WrongDao, and an answer total in SharedPreferences read
 * after the screen is torn down. The second test recreates the answer screen and checks that its
 * first page still shows a question.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.model.WrongBankBean;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.ClassifyAnswerActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SpecialActivity;
import com.talbelix.student.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TopicPracticeTest {

    @Test
    public void aTopicsQuestionsAnsweredWrongGoToTheWrongAnswerBook() throws Exception {
        ActivityController<ClassifyAnswerActivity> controller = firstTopic();
        ClassifyAnswerActivity screen = controller.get();
        // The total label reads "/8", so the first topic holds eight questions.
        assertEquals("/8", ((TextView) screen.findViewById(R.id.answer_totel)).getText().toString());
        // The total is read before answering, so the final check measures only this test's two
        // answers, whatever earlier tests stored.
        int before = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);

        // 1001 is answered B (错误): A is wrong. 1002 is answered C, which is right.
        Theory.answer(screen, 0, 0);
        // The arguments are a zero-based page and a zero-based option, so option 0 is A and option
        // 2 is C, as the comment above names them.
        Theory.answer(screen, 1, 2);
        assertEquals("1", ((TextView) screen.findViewById(R.id.answer_wrong)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.answer_right)).getText().toString());
        boolean recorded = false;
        // Every entry in the wrong book is scanned: question 1001 must appear at least once, and
        // question 1002 must never appear.
        for (WrongBankBean wrong : new WrongDao(RuntimeEnvironment.getApplication()).getDatabse()) {
            recorded |= wrong.getId() == 1001;
            assertTrue(wrong.getId() != 1002);
        }
        assertTrue(recorded);
        // Pausing, stopping and destroying the screen runs its exit path, and the stored total is
        // read only after that.
        controller.pause().stop().destroy();
        // Two answered questions raise the stored total by exactly two.
        assertEquals(before + 2, SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0));
    }

    /** The system recreates the answer screen (a rotation): its page shows its question again. */
    @Test
    public void aRecreatedAnswerScreenShowsItsQuestion() throws Exception {
        ActivityController<ClassifyAnswerActivity> controller = firstTopic();
        // recreate destroys the activity and builds a new one, as a rotation does, so the page
        // must be restored or rebuilt.
        controller.recreate();
        // Page 0 is the first question, and its title must not be blank after the restart.
        String question = ((TextView) Theory.page(controller.get(), 0).findViewById(R.id.tv_title_dati)).getText().toString();
        assertFalse(question.trim().isEmpty());
    }

    /** The answer screen of 交通信号灯, the first topic of subject one. */
    private static ActivityController<ClassifyAnswerActivity> firstTopic() throws Exception {
        // subject(1) opens the screen of subject one.
        SubjectOneFourActivity subject = Theory.subject(1);
        Theory.click(subject, R.id.rl_zxlx);
        SpecialActivity special = Theory.open(SpecialActivity.class);
        Theory.clickRow((RecyclerView) special.findViewById(R.id.exercise_recy_special), 0);
        // setup runs create, start and resume on the answer screen, built from the Intent started
        // by tapping the first topic row.
        return Robolectric.buildActivity(ClassifyAnswerActivity.class, Theory.next(ClassifyAnswerActivity.class)).setup();
    }
}
