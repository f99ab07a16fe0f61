/*
 * Starts QuestionWebView with a key. Key 17 loads the question HTML, and its back button opens
 * Recycler and finishes the screen, while any other key tried loads nothing.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

public class QuestionsTest extends AppTest {
    private QuestionWebView questions(int key) {
        return start(QuestionWebView.class, new Intent(app, QuestionWebView.class).putExtra("key", key));
    }

    @Test
    public void keySeventeenLoadsTheQuestionsAndBackOpensTheTopicList() {
        QuestionWebView questions = questions(17);
        assertTrue(shadowOf((WebView) questions.findViewById(R.id.webViewQ)).getLastLoadDataWithBaseURL().data
                .contains("<h2>Questions</h2>"));
        click(questions, R.id.btnBackQ);
        assertEquals(Recycler.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(questions.isFinishing());
    }

    @Test
    public void anyOtherKeyLoadsNothing() {
        // A null last load means the WebView was never given data for key 0.
        assertNull(shadowOf((WebView) questions(0).findViewById(R.id.webViewQ)).getLastLoadDataWithBaseURL());
    }
}
