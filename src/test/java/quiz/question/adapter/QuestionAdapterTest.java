/*
 * Builds QuestionAdapter with do-nothing proxies for its QuizView and QuestionListener and gives
 * it one question of each of four kinds. For each position it asks for the view type and creates a
 * holder from it, expecting the holder class for that kind. The activity only supplies a context
 * for inflating holder layouts. Holders are created but never bound, so no question data is
 * displayed.
 */
package quiz.question.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.camera.CameraController;
import app.media.player.QuizView;
import app.quiz.camera.holder.CameraViewHolder;
import app.quiz.camera.holder.ImageQuestionViewHolder;
import app.quiz.camera.holder.TextQuestionViewHolder;
import app.quiz.camera.holder.VideoQuestionViewHolder;
import com.edplus.times.tables.R;
import quiz.answer.model.item.QuestionView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The adapter's rule: each kind of question gets its own holder on its own layout (view type = the kind's ordinal). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuestionAdapterTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void eachQuestionTypeGetsItsHolder() {
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is applied before any holder layout is inflated from this context, so
        // those layouts inflate under it.
        context.setTheme(R.style.AppTheme);
        QuestionAdapter adapter = new QuestionAdapter(proxy(QuizView.class), new CameraController(),
                new Handler(Looper.getMainLooper()), proxy(QuestionListener.class));
        // Item order fixes positions 0 to 3, and the holders array below lists the expected
        // classes in the same order.
        adapter.setItems(Arrays.asList(
                new QuestionView.QuestionCameraView("", "Say it", false, "answer.mp4"),
                new QuestionView.QuestionVideoView("video.mp4", "Watch", false, 2L, 0),
                new QuestionView.QuestionTextView("7 x 8", R.color.colorThemeBlue),
                new QuestionView.QuestionImageView("image.png", "Look", 1L)));
        Class<?>[] holders = {CameraViewHolder.class, VideoQuestionViewHolder.class, TextQuestionViewHolder.class, ImageQuestionViewHolder.class};
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < holders.length; i++) {
            // The view type goes straight from getItemViewType(i) to onCreateViewHolder, so
            // position 2, the text question "7 x 8", must give TextQuestionViewHolder.
            assertEquals(holders[i], adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).getClass());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type) {
        // Every proxy method returns null, which throws a NullPointerException for a primitive
        // return type, so holder creation must not rely on results from these two objects.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }
}
