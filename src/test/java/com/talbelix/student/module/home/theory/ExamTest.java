/*
 * Drives the mock exam from start to score with Robolectric. Each test opens a subject's page
 * through Theory, then builds the start screen directly and taps it to begin the exam. It answers
 * pages right or wrong and reads the score dialog that the app shows. From that dialog's submit
 * button it opens the scores screen, and from there the mistakes screen. Each screen is built from
 * the Intent that the previous tap started, so every Theory.open must come right after the tap
 * that starts its screen.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.module.home.activity.theory.examination.activity.ExaminationActivity;
import com.talbelix.student.module.home.activity.theory.examination.activity.ExaminationMistakesActivity;
import com.talbelix.student.module.home.activity.theory.examination.activity.ExaminationScoresActivity;
import com.talbelix.student.module.home.activity.theory.examination.activity.ExaminationStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The mock exam: subject four has 50 questions of 2 points, subject one 100 of 1 point; 90
 * passes; a sixth wrong answer offers to hand in. Nothing in the program opens
 * ExaminationStartActivity, so it is built after the subject's page has been opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The default exam is subject four, and its total label must read "/50".
     */
    private static ExaminationActivity exam() throws Exception {
        return exam(4, "/50");
    }

    /**
     * The total label is checked before the exam is handed back, so a wrong subject fails here
     * rather than later in the score assertions.
     */
    private static ExaminationActivity exam(int subject, String total) throws Exception {
        Theory.subject(subject);
        ExaminationStartActivity start = Robolectric.buildActivity(ExaminationStartActivity.class).setup().get();
        // Clicking the start view must start ExaminationActivity, or the class check inside
        // Theory.open fails.
        start.findViewById(R.id.fragment_examination_start).performClick();
        ExaminationActivity exam = Theory.open(ExaminationActivity.class);
        assertEquals(total, ((TextView) exam.findViewById(R.id.answer_totel)).getText().toString());
        return exam;
    }

    /**
     * Answers the pages from index from up to from + count - 1, in order, then idles the main
     * looper once so that a dialog posted by the last answer is showing before the caller reads
     * it. For example, from 45 with count 5 answers pages 45 to 49.
     */
    private static void answer(ExaminationActivity exam, int from, int count, boolean right) {
        for (int page = from; page < from + count; page++) {
            Theory.answer(exam, page, right);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog's views live in its own window, not in the activity, so they are looked up there.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.getWindow().findViewById(id)).getText().toString();
    }

    @Test
    public void ninetyPointsPassAndTheScoreAndMistakesAreShown() throws Exception {
        ExaminationActivity exam = exam();
        // Forty-five right answers at 2 points each give 45 × 2 = 90, the pass mark. The five
        // wrong answers that follow stay below the sixth that would end the exam early.
        answer(exam, 0, 45, true);
        answer(exam, 45, 5, false);

        // The fiftieth answer ends the exam.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("90", text(result, R.id.examination_score));
        assertEquals("恭喜您，考试及格了", text(result, R.id.examination_result));
        // Submitting from the result dialog starts the scores screen, which the next line builds
        // from that Intent.
        result.getWindow().findViewById(R.id.examination_submit).performClick();
        ExaminationScoresActivity scores = Theory.open(ExaminationScoresActivity.class);
        assertEquals("通过", ((TextView) scores.findViewById(R.id.examination_score_results)).getText().toString());

        scores.findViewById(R.id.examination_look_mistake).performClick();
        ExaminationMistakesActivity mistakes = Theory.open(ExaminationMistakesActivity.class);
        // The mistakes screen repeats the score and counts the five wrong answers and no
        // unanswered ones.
        assertEquals("90", ((TextView) mistakes.findViewById(R.id.wrong_number)).getText().toString());
        assertEquals("做错5题未做0题", ((TextView) mistakes.findViewById(R.id.error_test)).getText().toString());
        assertNotNull(((RecyclerView) mistakes.findViewById(R.id.mistake_one)).getAdapter());
    }

    @Test
    public void aSixthWrongAnswerOffersToHandInAndEightyPointsFail() throws Exception {
        ExaminationActivity exam = exam();
        answer(exam, 0, 40, true);
        answer(exam, 40, 5, false);
        // The dialog shown after the fifth wrong answer is kept so that the one brought by the
        // sixth can be told apart from it.
        Dialog fifth = ShadowDialog.getLatestDialog();
        // Page 45 answered wrong is the sixth mistake. With 40 right answers at 2 points, the
        // offer shows 80, under the 90 needed to pass.
        answer(exam, 45, 1, false);

        Dialog offer = ShadowDialog.getLatestDialog();
        // assertNotSame proves that a new dialog appeared, rather than the earlier one being read
        // again.
        assertNotSame(fifth, offer);
        assertEquals("80", text(offer, R.id.examination_score));
        assertEquals("离及格还差一点，继续加油", text(offer, R.id.examination_result));
        offer.getWindow().findViewById(R.id.examination_submit).performClick();
        ExaminationScoresActivity scores = Theory.open(ExaminationScoresActivity.class);
        assertEquals("不及格", ((TextView) scores.findViewById(R.id.examination_score_results)).getText().toString());
    }

    @Test
    public void subjectOneEndsAfterItsHundredQuestionsWithOnePointEach() throws Exception {
        ExaminationActivity exam = exam(1, "/100");
        // Ninety-five right answers at one point each give 95. The five wrong ones never reach a
        // sixth, so only the hundredth answer ends the exam.
        answer(exam, 0, 95, true);
        answer(exam, 95, 5, false);

        assertEquals("95", text(ShadowDialog.getLatestDialog(), R.id.examination_score));
    }
}
