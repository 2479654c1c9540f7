/*
 * Token provider contract: synchronous and asynchronous reads, clearing, and a refresh that may
 * throw IOException.
 */
package app.auth3;

import async.PendingResult;

import java.io.IOException;

public interface CredentialSource {
    String getToken();

    void clearToken();

    void refresh() throws IOException;

    PendingResult<String> getTokenAsync ();
}
