/*
 * Stands in for the sign-in service (auth0) that the app signs in with: the web sign-in page
 * (/authorize, code grant with PKCE), the password login and token refresh (/oauth/token), the
 * signing keys the client checks id tokens with (/.well-known/jwks.json), /userinfo, /v2/logout
 * and the password-reset mail (/dbconnections/change_password). It checks user name and password
 * against the users of stubs/data.json and hands out access tokens that the backend stand-in
 * then requires in the Authorization header.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import stub.StubServer.AuthFail;
import stub.StubServer.Call;
import stub.StubServer.Reply;

/**
 * Keeps every authorization code, access token, refresh token and failure count only in in-memory
 * maps, so all of them are lost when the process ends. Codes and refresh tokens carry no expiry of
 * their own here, and access tokens are recognised by lookup in accessTokens rather than by their
 * signature.
 */
public final class SignIn {
    private static final String KEY_ID = "stub-key";

    private final JsonObject config;
    private final JsonArray users;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>();

    private record Session(String username, long expiresAt) {
    }

    private record Grant(String username, String clientId, String redirectUri, String challenge, String nonce,
                         String scope) {
    }

    SignIn(JsonObject seed) {
        config = seed.getAsJsonObject("signIn");
        users = seed.getAsJsonArray("users");
        try {
            // A new RSA key pair is made at each start, so id tokens signed before a restart no
            // longer verify against /.well-known/jwks.json. Auth0 keeps its signing key across
            // requests.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StubServer server) {
        server.open("GET", "/authorize", this::authorize);
        server.open("POST", "/authorize", this::authorize);
        server.open("POST", "/oauth/token", this::token);
        server.open("GET", "/.well-known/jwks.json", call -> Reply.json(jwks()));
        server.open("GET", "/userinfo", this::userInfo);
        server.open("GET", "/v2/logout", call -> {
            String returnTo = call.query("returnTo");
            // returnTo is followed as given, and no session is ended because none exists here.
            // Auth0 accepts only addresses on the application's allowed logout list.
            return returnTo != null ? Reply.redirect(returnTo) : Reply.text(200, "OK");
        });
        server.open("POST", "/dbconnections/change_password", call -> {
            // No mail is sent, and client_id and connection are not read. Auth0 mails a reset link
            // for the named connection.
            String email = Json.str(call.bodyObject(), "email");
            if (email == null || email.isBlank()) throw new AuthFail(400, "invalid_body", "Missing required property: email");
            // Like the real service, the answer does not tell whether the address is known.
            return Reply.text(200, "We've just sent you an email to reset your password.");
        });
    }

    /** The user for an access token as the app sends it (the bare token, or "Bearer token"). */
    JsonObject userForToken(String header) {
        if (header == null) return null;
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        Session session = accessTokens.get(token.trim());
        if (session == null || session.expiresAt < now()) return null;
        return user(session.username);
    }

    /** A user made by sign-up; can sign in from now on. */
    void addUser(JsonObject user) {
        users.add(user);
    }

    /** Deletes a user's account; its tokens no longer name anyone. */
    void removeUser(JsonObject user) {
        users.remove(user);
    }

    JsonObject user(String username) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equalsIgnoreCase(username)) return u;
        }
        return null;
    }

    /** Checks a user's password; counts failures and blocks after signIn.maxFailedLogins. */
    JsonObject checkPassword(String username, String password) {
        JsonObject u = username == null ? null : user(username);
        String key = username == null ? "" : username.toLowerCase();
        int max = config.get("maxFailedLogins").getAsInt();
        if (failedLogins.getOrDefault(key, 0) >= max) {
            throw new AuthFail(429, "too_many_attempts", "User is blocked");
        }
        if (u == null || !u.get("password").getAsString().equals(password)) {
            failedLogins.merge(key, 1, Integer::sum);
            throw new AuthFail(403, "invalid_grant", "Wrong email or password.");
        }
        failedLogins.remove(key);
        return u;
    }

    /**
     * There is no sign-in session, so every call without a user name shows the form; unlike auth0,
     * a repeated authorize never skips the login page. The response_type and prompt parameters are
     * not read, and the answer is always a code.
     */
    private Reply authorize(Call call) {
        Map<String, String> p = new HashMap<>(call.query);
        if (call.method.equals("POST")) {
            call.bodyObject().entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        }
        String clientId = p.get("client_id");
        String redirectUri = p.get("redirect_uri");
        if (!config.get("clientId").getAsString().equals(clientId) || redirectUri == null) {
            return Reply.text(400, "invalid client_id or missing redirect_uri");
        }
        String error = null;
        if (p.containsKey("username")) {
            try {
                JsonObject u = checkPassword(p.get("username"), p.get("password"));
                String code = token(24);
                codes.put(code, new Grant(u.get("username").getAsString(), clientId, redirectUri,
                        p.get("code_challenge"), p.get("nonce"), p.getOrDefault("scope", "openid profile email")));
                String sep = redirectUri.contains("?") ? "&" : "?";
                return Reply.redirect(redirectUri + sep + "code=" + code + "&state=" + enc(p.getOrDefault("state", "")));
            } catch (AuthFail f) {
                error = f.getMessage();
            }
        }
        // The sign-in page: a plain form that sends the same parameters back with the user's entry.
        StringBuilder html = new StringBuilder("<!doctype html><html><body><h1>Sign in</h1>");
        if (error != null) html.append("<p id=\"error\">").append(esc(error)).append("</p>");
        html.append("<form method=\"get\" action=\"/authorize\">");
        p.forEach((k, v) -> {
            if (!k.equals("username") && !k.equals("password")) {
                html.append("<input type=\"hidden\" name=\"").append(esc(k)).append("\" value=\"").append(esc(v)).append("\">");
            }
        });
        html.append("<input name=\"username\" type=\"email\"><input name=\"password\" type=\"password\">")
                .append("<button type=\"submit\">Log in</button></form></body></html>");
        return Reply.html(html.toString());
    }

    private Reply token(Call call) throws Exception {
        JsonObject b = call.bodyObject();
        String grantType = Json.str(b, "grant_type");
        String clientId = Json.str(b, "client_id");
        if (!config.get("clientId").getAsString().equals(clientId)) {
            throw new AuthFail(401, "access_denied", "Unauthorized");
        }
        String issuer = call.baseUrl;
        String scope = Json.str(b, "scope");
        if (scope == null) scope = "openid profile email";
        // The realm of the password-realm grant is not read, whereas auth0 uses it to pick the
        // connection; both grants check the one user list.
        if ("password".equals(grantType) || "http://auth0.com/oauth/grant-type/password-realm".equals(grantType)) {
            JsonObject u = checkPassword(Json.str(b, "username"), Json.str(b, "password"));
            return Reply.json(credentials(u, clientId, issuer, null, scope, true));
        }
        if ("authorization_code".equals(grantType)) {
            Grant grant = codes.remove(Json.str(b, "code"));
            if (grant == null || !grant.clientId.equals(clientId)
                    || !grant.redirectUri.equals(Json.str(b, "redirect_uri"))) {
                throw new AuthFail(403, "invalid_grant", "Invalid authorization code");
            }
            String verifier = Json.str(b, "code_verifier");
            // code_challenge_method is not read, so a challenge is always compared as S256. Codes
            // are single-use through remove but never time out, unlike auth0's short-lived codes.
            if (grant.challenge != null && (verifier == null || !grant.challenge.equals(s256(verifier)))) {
                throw new AuthFail(403, "invalid_grant", "Failed to verify code verifier");
            }
            return Reply.json(credentials(user(grant.username), clientId, issuer, grant.nonce, grant.scope, true));
        }
        if ("refresh_token".equals(grantType)) {
            String username = refreshTokens.get(Json.str(b, "refresh_token"));
            if (username == null) throw new AuthFail(403, "invalid_grant", "Unknown or invalid refresh token.");
            // The refresh token is not tied to a client or an original scope and never expires;
            // the scope in the request, or the default, is granted as asked.
            return Reply.json(credentials(user(username), clientId, issuer, null, scope, false));
        }
        throw new AuthFail(403, "unsupported_grant_type", "Unsupported grant type: " + grantType);
    }

    private JsonObject credentials(JsonObject u, String clientId, String issuer, String nonce, String scope,
                                   boolean withRefreshToken) throws Exception {
        long lifetime = config.get("tokenLifetimeSeconds").getAsLong();
        long iat = now();
        String username = u.get("username").getAsString();
        String sub = "auth0|" + u.get("personId").getAsString();

        JsonObject access = new JsonObject();
        access.addProperty("iss", issuer);
        access.addProperty("sub", sub);
        // The request's audience parameter is not read: every access token names signIn.audience.
        access.addProperty("aud", config.get("audience").getAsString());
        access.addProperty("iat", iat);
        access.addProperty("exp", iat + lifetime);
        access.addProperty("scope", scope);
        String accessToken = jwt(access);
        accessTokens.put(accessToken, new Session(username, iat + lifetime));

        JsonObject id = profile(u);
        id.addProperty("iss", issuer);
        id.addProperty("aud", clientId);
        id.addProperty("iat", iat);
        id.addProperty("exp", iat + lifetime);
        id.addProperty("auth_time", iat);
        if (nonce != null) id.addProperty("nonce", nonce);

        JsonObject c = new JsonObject();
        c.addProperty("access_token", accessToken);
        c.addProperty("id_token", jwt(id));
        c.addProperty("token_type", "Bearer");
        c.addProperty("expires_in", lifetime);
        c.addProperty("scope", scope);
        if (withRefreshToken) {
            String refresh = token(32);
            refreshTokens.put(refresh, username);
            c.addProperty("refresh_token", refresh);
        }
        return c;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("sub", "auth0|" + u.get("personId").getAsString());
        p.addProperty("name", u.get("firstName").getAsString() + " " + u.get("lastName").getAsString());
        p.addProperty("given_name", u.get("firstName").getAsString());
        p.addProperty("family_name", u.get("lastName").getAsString());
        p.addProperty("nickname", u.get("firstName").getAsString());
        p.addProperty("email", u.get("username").getAsString());
        p.addProperty("email_verified", u.get("emailVerified").getAsBoolean());
        return p;
    }

    private Reply userInfo(Call call) {
        JsonObject u = userForToken(call.headers.getFirst("Authorization"));
        if (u == null) throw new AuthFail(401, "unauthorized", "Invalid token");
        return Reply.json(profile(u));
    }

    private JsonObject jwks() {
        RSAPublicKey pub = (RSAPublicKey) keys.getPublic();
        JsonObject key = new JsonObject();
        key.addProperty("kty", "RSA");
        key.addProperty("use", "sig");
        key.addProperty("alg", "RS256");
        key.addProperty("kid", KEY_ID);
        key.addProperty("n", b64(unsigned(pub.getModulus())));
        key.addProperty("e", b64(unsigned(pub.getPublicExponent())));
        JsonArray list = new JsonArray();
        list.add(key);
        JsonObject o = new JsonObject();
        o.add("keys", list);
        return o;
    }

    /** An RS256 token signed with this stand-in's key (the one /.well-known/jwks.json lists). */
    private String jwt(JsonObject claims) throws Exception {
        String header = "{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"" + KEY_ID + "\"}";
        String signingInput = b64(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update(signingInput.getBytes(StandardCharsets.US_ASCII));
        return signingInput + "." + b64(s.sign());
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] b = n.toByteArray();
        if (b[0] != 0) return b;
        byte[] t = new byte[b.length - 1];
        System.arraycopy(b, 1, t, 0, t.length);
        return t;
    }

    private static String s256(String verifier) throws Exception {
        return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return b64(b);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
