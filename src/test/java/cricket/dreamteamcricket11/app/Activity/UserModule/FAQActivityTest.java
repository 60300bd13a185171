/*
 * Runs the FAQ, tips, privacy policy and contact screens against the replacement server, using
 * ContentTestBase's helpers to wait on the main looper and lay out list rows. FAQActivity shows
 * the FAQ list by default, or the tips list when the isTips extra is set, and each is expected to
 * hold three server items. The contact test checks that a short query is rejected on the device
 * and that a longer one reaches the server's feedback list.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.adapters.TipsAdapter;
import cricket.dreamteamcricket11.app.R;
import server.ReplacementServer;

import java.time.Duration;

/** FAQ and tips from the replacement server, the privacy policy, the contact form. */
@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest extends ContentTestBase {

    @Test
    public void faqListsTheServersQuestionsAndOpensOneOnTap() throws Exception {
        FAQActivity faq = start(FAQActivity.class);
        // The list fills asynchronously, so await polls until the adapter reports the three server
        // items.
        await(() -> count(faq.recyclerView) == 3);
        View first = row(faq.recyclerView, 0);
        assertEquals("How often are live scores updated?", text(first, R.id.CustomFAQItem_tvTitle));
        // Rows start collapsed with the description gone, and the click below is expected to
        // expand the first row.
        assertEquals(View.GONE, first.findViewById(R.id.CustomFAQItem_tvDescription).getVisibility());
        first.performClick();
        // The list is laid out again and row 0 is fetched anew, so the check sees the row as it is
        // after the click.
        assertEquals(View.VISIBLE, row(faq.recyclerView, 0).findViewById(R.id.CustomFAQItem_tvDescription).getVisibility());
    }

    @Test
    public void tipsListTheServersTips() throws Exception {
        FAQActivity tips = start(FAQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class).putExtra("isTips", true));
        await(() -> count(tips.recyclerView) == 3);
        assertTrue(tips.recyclerView.getAdapter() instanceof TipsAdapter);
        assertEquals("Pick in-form openers", text(row(tips.recyclerView, 0), R.id.CustomTipsItem_tvTitle));
        assertEquals("Tips", tips.titleView.getText().toString());
    }

    @Test
    public void privacyPolicyShowsItsText() {
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class);
        String shown = ((TextView) policy.findViewById(R.id.PrivacyPolicy_tvPivacyPolicy)).getText().toString();
        // Any wording is accepted, as long as the shown text is not empty and contains no '<'
        // character.
        assertTrue(shown.length() > 0 && !shown.contains("<"));
    }

    @Test
    public void contactFormSendsOnlyQueriesOfEightCharacters() throws Exception {
        ContactUsActivity contact = start(ContactUsActivity.class);
        int stored = ReplacementServer.feedback.size();
        // "  short  " has nine characters with its spaces but only five once trimmed, so it is
        // rejected only if the length is counted after trimming.
        contact.queryInput.setText("  short  ");
        contact.emailInput.setText("fan@example.com");
        contact.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        assertEquals(contact.getString(R.string.valid_query_error_msg), contact.queryInput.getError().toString());
        // The count is compared with the one taken before, because the server's feedback list is
        // static and can already hold entries from earlier tests.
        assertEquals(stored, ReplacementServer.feedback.size());

        // "Scores are late" has 15 characters, well past the eight required, so this tap is
        // accepted.
        contact.queryInput.setText("Scores are late");
        contact.submitButton.performClick();
        // Waits for both the stored server entry and the toast, since they arrive separately.
        await(() -> ReplacementServer.feedback.size() == stored + 1 && ShadowToast.getLatestToast() != null);
        assertEquals("Scores are late", ReplacementServer.feedback.get(stored).get("query").getAsString());
        assertEquals("Thank you! Your feedback has been received.",
                text(ShadowToast.getLatestToast().getView(), R.id.CustomToast_tvMsg));
    }
}
