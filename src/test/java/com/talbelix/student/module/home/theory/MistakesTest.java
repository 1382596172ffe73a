/*
 * Checks the subject-four wrong-answer book and favourites, reading the app's own DAOs to know the
 * expected counts. A question answered wrong in topic practice is counted in the book. Redone
 * right there, it leaves the book; starred while redone, it is counted among the favourites and
 * can be practiced again. The book screen is kept in an ActivityController so that it can be
 * paused and resumed, and its counters read again afterwards.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.model.RightBankBean;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.AnswerActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.ClassifyAnswerActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SpecialActivity;
import com.talbelix.student.module.home.activity.theory.mistakes.activity.MistakesAnswerActivity;
import com.talbelix.student.module.home.activity.theory.mistakes.fragment.MistakesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MistakesTest {

    /**
     * Counter labels end in "题". Stripping it leaves the number, and parseInt throws if anything
     * else is left in the text.
     */
    private static int count(TextView view) {
        return Integer.parseInt(view.getText().toString().replace("题", ""));
    }

    @Test
    public void aMistakeRedoneRightLeavesTheBookAndAFavouriteIsPracticedAgain() throws Exception {
        SubjectOneFourActivity subject = Theory.subject(4);
        Application app = subject.getApplication();
        // 4002 (answer C), the first topic's second question, answered wrong goes into the book.
        Theory.click(subject, R.id.rl_zxlx);
        Theory.clickRow((RecyclerView) Theory.open(SpecialActivity.class).findViewById(R.id.exercise_recy_special), 0);
        // Page index 1 is the topic's second question. Option index 0 is A, which differs from the
        // answer C.
        Theory.answer(Theory.open(ClassifyAnswerActivity.class), 1, 0);
        WrongDao wrongDao = new WrongDao(app);
        // The expected count is read from the database after the wrong answer, not fixed in the
        // test.
        int wrong = wrongDao.getDatabse().size();

        Theory.click(subject, R.id.rl_wdct);
        // The book is built from the Intent its tap started. Keeping the controller allows the
        // later pause and resume.
        ActivityController<MistakesFragment> book = Robolectric.buildActivity(MistakesFragment.class,
                Theory.next(MistakesFragment.class)).setup();
        TextView all = (TextView) book.get().findViewById(R.id.tv_all_mistakes_num);
        assertEquals(wrong, count(all));

        Theory.click(book.get(), R.id.rl_all_mistakes);
        ActivityController<MistakesAnswerActivity> redo = Robolectric.buildActivity(MistakesAnswerActivity.class,
                Theory.next(MistakesAnswerActivity.class)).setup();
        // The question is found by its text because its page in the book depends on what else is
        // stored as wrong. Option index 2 is C, the right answer.
        Theory.answer(redo.get(), Theory.pageOf(redo.get(), "驾驶机动车连续驾驶"), 2);
        redo.get().findViewById(R.id.favorite_ll).performClick();
        // Destroying the redo screen and pausing then resuming the book makes it re-read its
        // counters. The all variable is the same TextView, so it shows the new value.
        redo.pause().stop().destroy();
        book.pause().resume();

        assertEquals(wrong - 1, count(all));
        // The question's row is found through FourDao, and the wrong table must hold nothing for
        // it.
        assertTrue(wrongDao.getId(new FourDao(app).getIdDatabse(4002).get(0)).isEmpty());
        assertEquals(new FavoriteDao(app).getDataBySuj(4).size(), count((TextView) book.get().findViewById(R.id.tv_favorite_num)));

        // The favourite is practiced again; answering it right records it as right.
        Theory.click(book.get(), R.id.rl_my_favorite);
        AnswerActivity favourites = Theory.open(AnswerActivity.class);
        Theory.answer(favourites, Theory.pageOf(favourites, "驾驶机动车连续驾驶"), 2);
        // Scans every stored right answer for id 4002, since a right answer on the favourites
        // screen is recorded there.
        boolean right = false;
        for (RightBankBean bean : new RightDao(app).getDatabse()) {
            right |= bean.getId() == 4002;
        }
        assertTrue(right);
        // Answering the favourite right leaves it among the favourites.
        assertFalse(new FavoriteDao(app).getId(4002).isEmpty());
    }
}
