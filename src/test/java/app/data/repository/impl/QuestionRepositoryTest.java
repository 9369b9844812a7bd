/*
 * Robolectric test of IQuestionRepository against a local stub backend and the Room database. It
 * registers a player and fetches a question. One answer is sent while the server is up and a
 * second is queued while it is down; after a restart the queue is uploaded and the server's
 * statistics are checked. run() bridges the suspend calls from Java.
 */
package app.data.repository.impl;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.answer.model.AnsweredItem;
import app.answer.model.SessionInfo;
import app.answer.model.UserAnswers;
import app.auth.token.TokenProvider;
import app.data.manager.AnswerMatcher;
import app.feature.check.BooleanCheck;
import app.network.api.ApiFactory;
import app.network.api.ServerConfig;
import app.network.api2.EngagementApi;
import app.network.api2.PlayerApi;
import app.player.impl.PlayerNetwork;
import app.question.network.QuestionDatabase;
import app.question.network.QuestionNetwork;
import app.ui.flow.SaveResult;
import app.ui.quiz.Answer;
import app.ui.quiz.Question;
import com.sellenia.edlock.data.local.AppDatabase;
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;
import java.net.ServerSocket;
import java.io.File;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The quiz's question source as the app builds it: getSuggestedQuestions, answers, and the queue in Room. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuestionRepositoryTest {

    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        System.clearProperty("edlock.server");
        ContextFunctionsKt.stopKoin();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        // runBlocking runs the lambda on the calling thread. Each lambda passes the supplied
        // Continuation as the suspend function's last argument, which is how Java calls a Kotlin
        // suspend function.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void answersGoToTheServerOrWaitInTheQueueForTheNextRound() throws Exception {
        int port;
        // Binding port 0 picks a free port; the socket is closed at once so the stub server can
        // take that port.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        server = new BackendServer(port, new File("stubs/server/data.json")).start();
        // The property holds the stub's base URL and is set before any API below is created.
        System.setProperty("edlock.server", server.baseUrl());
        TokenProvider token = new TokenProvider() {
            public String getToken() { return "1"; }
            public String getValidToken() { return "1"; }
        };
        BooleanCheck release = () -> false;
        ServerConfig config = new ServerConfig.AuthenticatedConfig(token, release);
        PlayerNetwork players = new PlayerNetwork(ApiFactory.Companion.create(PlayerApi.class, config));
        // Registers a player, then reads the id of the first player in the player data returned
        // for "1".
        run((scope, c) -> players.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        String playerId = ((com.sellenia.edlock.data.model.sources.PlayerData) run((scope, c) -> players.getPlayerData("1", c)))
                .getPlayers().get(0).getPlayer().getId();

        Context context = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.Companion.getInstance(context);
        // Same two-part shape as quizModule's ClapSource binding: a network source over
        // EngagementApi and the Room-backed QuestionDatabase.
        IQuestionRepository repository = new IQuestionRepository(
                new QuestionNetwork(ApiFactory.Companion.create(EngagementApi.class, config)),
                new QuestionDatabase(db.getQuestionDao(), db.getAnswerDao(), db.getQuestionMediaDao(),
                        db.getAnswerSessionDao(), db.getAnsweredItemDao()));

        // as BaseQuizQuestionViewModel asks: session token (user), player, language
        Question question = (Question) run((scope, c) -> repository.sendClap("1", playerId, "en", false, true, c));
        assertEquals("What is 2 x 3?", question.getQuestionText());
        assertEquals(3, question.getAnswers().size());
        // a typed answer is matched against the question's answers
        AnswerMatcher matcher = new AnswerMatcher();
        matcher.setAnswers(question.getAnswers());
        // A typed "6" is matched to an answer marked automatically correct, and "7" to one that is
        // not.
        Answer typed = matcher.findAnswer("6");
        assertTrue(typed.isAutomaticallyCorrect());
        assertFalse(matcher.findAnswer("7").isAutomaticallyCorrect());

        // With the server up, the answer is sent and SUCCESS is returned.
        assertEquals(SaveResult.SUCCESS, run((scope, c) -> repository.computeClapResult(answer(playerId, question, "correct", "6"), c)));

        server.stop();
        // With the server stopped, SAVED is returned and the answer sits in the Room queue as the
        // one item read back.
        assertEquals(SaveResult.SAVED, run((scope, c) -> repository.computeClapResult(answer(playerId, question, "incorrect", "5"), c)));
        List<?> queued = (List<?>) run((scope, c) -> repository.getClaps(c));
        assertEquals(1, queued.size());

        // Restarts on the same port, so the APIs built above reach it again.
        server.start();
        assertEquals(SaveResult.SUCCESS, run((scope, c) -> repository.computeClapTotal((List<UserAnswers>) queued, c)));
        PlayerStatistics stats = (PlayerStatistics) run((scope, c) -> players.getPlayerStatistics("1", playerId, c));
        // Two answers arrive in total, the first marked correct and the second incorrect, giving 2
        // answered and 1 correct.
        assertEquals(2, stats.getData().getAccuracy().getQuestionsAnswered());
        assertEquals(1.0, stats.getData().getAccuracy().getQuestionsCorrect(), 0.0);
        // After the upload the queue is empty and getClaps must throw SilentException; the
        // AssertionError thrown inside would also be caught, but its class name fails the check.
        try {
            run((scope, c) -> repository.getClaps(c));
            throw new AssertionError("queue not emptied");
        } catch (Throwable expected) {
            assertEquals("SilentException", expected.getClass().getSimpleName());
        }
    }

    private static UserAnswers answer(String playerId, Question question, String result, String given) {
        // Integer.parseInt needs a numeric player id from the server, and the session id "s1"
        // matches the item's last argument.
        SessionInfo session = new SessionInfo("com.example.times.tables", "5.14.0", Integer.parseInt(playerId), "", "", "", "s1", "en");
        AnsweredItem item = new AnsweredItem(null, result, 1000L, "CHOICE", question.getQuestionId(), "2024-01-01T00:00:00Z",
                question.getQuestionSet(), given, "", "s1");
        return new UserAnswers(session, Collections.singletonList(item));
    }
}
