/*
 * Calls two server endpoints through the repositories the app injects, against the backend the
 * base test runs: a file upload and an account creation. Each suspend call runs synchronously with
 * runBlocking, and the test then reads what the server recorded or what the app stored.
 */
package com.sellenia.edlock.data;

import com.sellenia.edlock.ServerBackedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.auth.model.AccountEntity;
import app.auth.model.AccountParam;
import app.auth.model.AccountType;
import app.auth.repository.PlayerRepository;
import app.auth.result.Either;
import app.config.meta.Meta;
import app.data.repository.FileUploadSource;
import app.prefs.SettingsStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue #8: BatchApi and app.remote.api.AuthApi, each through the repository the app reaches it by. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UploadAndAccountTest extends ServerBackedTest {

    @Test
    public void aVideoIsUploadedAsMultipart() throws Exception {
        File video = File.createTempFile("answer", ".mp4");
        // The file holds four bytes, so the server should record a file part of size 4.
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        Response<?> response = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> get(FileUploadSource.class).uploadFile("7", video, new Meta(), c));
        assertTrue(response.isSuccessful());
        // The server keeps one map per upload: the file part maps to its size, 4, and a key part
        // is present.
        assertEquals(Integer.valueOf(4), server.uploads.get(0).get("file"));
        assertTrue(server.uploads.get(0).containsKey("key"));
    }

    @Test
    public void anAccountIsCreatedAndItsIdKept() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> get(PlayerRepository.class).getAccount(new AccountParam(AccountType.Email, "new@example.com", "uid-new"), c));
        // A success comes back as Either.Right holding the AccountEntity.
        String id = ((AccountEntity) ((Either.Right<?>) result).getSuccess()).getUserID();
        assertTrue(Integer.parseInt(id) > 1); // a new account beside the demo one (id 1)
        // UserRepositoryImpl keeps the id and email (IdentityPrefs, in the default preferences)
        assertEquals(id, get(SettingsStore.class).getPreferences().getString("key_user_id", null));
        // Both values are read from the default preferences, under key_user_id and key_email.
        assertEquals("new@example.com", get(SettingsStore.class).getPreferences().getString("key_email", null));
    }
}
