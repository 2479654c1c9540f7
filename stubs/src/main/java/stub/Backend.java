/*
 * Stands in for the app's backend: the calls that the app's Retrofit network data sources make,
 * answered from data kept in memory (seeded from stubs/data.json), so that what one call changes
 * the next one sees. Keys that start with "_" are the stand-in's own (codes, limits, history) and
 * never go out.
 *
 * Serves every call that the app's Retrofit interfaces declare (the list is in stubs/README.md),
 * with the paths, bodies and JSON names of the app's interfaces and DTOs.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import stub.StubServer.Call;
import stub.StubServer.Fail;
import stub.StubServer.Reply;

/**
 * Keeps the whole backend as one JSON tree that the handlers change in place, so a change made by
 * one call shows up in every later call for as long as this object lives. Attempt counters and the
 * SMS request flags sit in maps beside the tree. They are not seeded from data.json and are never
 * serialized, but they survive as long as the tree does.
 */
public final class Backend {
    /**
     * Owned copy of the seed that every handler reads and writes. Keys starting with "_" may be
     * stored anywhere in it, because out strips them from each reply at any depth.
     */
    private final JsonObject data;
    /**
     * Used to look up a user by e-mail, to add a user at the end of sign-up, and to remove one
     * when an account is deleted.
     */
    private final SignIn signIn;
    /** Wrong panel codes in a row per panel; at _maxCodeAttempts the panel refuses codes. */
    private final Map<String, Integer> wrongCodes = new LinkedHashMap<>();
    /** Wrong SMS codes in a row per user, and whether a code was asked for. */
    private final Map<String, Integer> wrongSmsCodes = new LinkedHashMap<>();
    /**
     * Keyed by username. It is set to true by RequestSMSValidationCode and nothing in this class
     * clears it. Both checkSmsCode and checkValidationCode accept the SMS code only once this flag
     * is true.
     */
    private final Map<String, Boolean> smsRequested = new LinkedHashMap<>();

    Backend(JsonObject seed, SignIn signIn) {
        // The deep copy means that later writes never reach the caller's seed object, so another
        // Backend built from the same seed starts from the same state.
        this.data = seed.deepCopy();
        this.signIn = signIn;
        // The base of the problem types (rule limit, armed panel) may come from a setting read at the start:
        // -Dstub.problemTypeBase or STUB_PROBLEM_TYPE_BASE (data.json's problemTypeBase is the default).
        String base = System.getProperty("stub.problemTypeBase", System.getenv("STUB_PROBLEM_TYPE_BASE"));
        // The system property wins over the environment variable, because the variable is only the
        // property's default. A blank value, or neither being set, keeps the problemTypeBase from
        // data.json.
        if (base != null && !base.isBlank()) data.addProperty("problemTypeBase", base);
    }

    /**
     * Registers every route on the server. The work is split into a chain: register calls
     * registerPanel, registerPanel calls registerMore, and registerMore calls
     * registerInstallation, so one call here installs them all.
     */
    void register(StubServer s) {
        // TranslationsNetworkDataSource (the platform query is fixed in the app's path)
        s.api("GET", "/api/Account/GetTextByCultureAndPlatform", c -> {
            JsonObject all = data.getAsJsonObject("translations");
            String culture = c.query("culture");
            // A culture with no entry in translations, for example "xx", falls back to the "en"
            // texts instead of failing.
            JsonObject texts = all.has(culture) ? all.getAsJsonObject(culture) : all.getAsJsonObject("en");
            return Reply.json(texts);
        });

        // TwoFactorAuthNetworkDataSource
        s.api("GET", "/api/Account/RequestSMSValidationCode", c -> {
            // No new code is made here: the code the user must type is always the fixed smsCode
            // stored on the user.
            String user = username(c);
            // This flag stays true after a successful check, so the same SMS code keeps working
            // for later validation codes.
            smsRequested.put(user, true);
            // Asking for a code again resets the wrong-attempt count, which is the only way,
            // besides a correct code, to lift sms_code_too_many_attempts.
            wrongSmsCodes.remove(user);
            return Reply.noContent();
        });
        s.api("POST", "/api/Account/AuthenticateSMSCode", c -> {
            // checkSmsCode throws a Fail with 403 on any refusal. Reaching the next line means the
            // code matched.
            checkSmsCode(c, Json.str(c.bodyObject(), "validationCode"));
            return Reply.noContent();
        });

        // UserMessagesNetworkDataSource
        s.api("GET", "/api/Account/GetUserMessages", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : messagesOf(c)) {
                // The message is copied before Body is removed, so the stored message keeps its
                // body for GetUserMessage.
                JsonObject meta = m.deepCopy();
                meta.remove("Body");
                list.add(meta);
            }
            return out(list);
        });
        s.api("GET", "/api/Account/GetUserMessage/{id}", c -> {
            // The array holds the stored message objects themselves, not copies, so the IsRead
            // write below changes the stored data.
            JsonArray mine = new JsonArray();
            messagesOf(c).forEach(mine::add);
            // The search covers only the caller's own messages. An existing id that belongs to
            // another user therefore gets 404 message_not_found, just like an unknown id.
            JsonObject m = find(mine, o -> c.var("id").equals(Json.str(o, "Id")), "message_not_found");
            // Marking the message as read here lowers the UnreadMessages count that GetUser
            // computes afterwards.
            m.addProperty("IsRead", true);
            return out(m);
        });

        // HistoryNetworkDataSource
        s.api("GET", "/api/v2/panel/logs", c -> {
            JsonArray events = panel(c, c.query("panelId")).getAsJsonArray("_history");
            // Both query values must be present and numeric. Integer.parseInt throws on a missing
            // or non-numeric value instead of falling back to a default.
            int size = Integer.parseInt(c.query("PageSize"));
            int number = Integer.parseInt(c.query("PageNumber"));
            JsonArray page = new JsonArray();
            // Pages start at 1. For example, 25 events with PageSize 10 and PageNumber 3 give
            // indices 20 to 24. For PageNumber 0 the start is -10, so the i >= 0 test ends the
            // loop at once and the page is empty.
            for (int i = (number - 1) * size; i >= 0 && i < events.size() && i < number * size; i++) page.add(events.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("pageNumber", number);
            o.addProperty("pageSize", size);
            o.addProperty("totalCount", events.size());
            // This is a ceiling division. With 25 events and a size of 10, (25 + 9) / 10 gives 3
            // pages; with no events it gives 0 pages.
            o.addProperty("totalPages", (events.size() + size - 1) / size);
            o.add("events", page);
            return out(o);
        });
        // The older log call returns the whole history at once, newest first as addEvent stores
        // it, with no paging.
        s.api("GET", "/api/Panel/GetLogs", c -> out(panel(c, c.query("panelId")).getAsJsonArray("_history")));

        // TemperatureNetworkDataSource ("Panel/GetTemperatures" is relative to the base address /api/)
        s.api("GET", "/api/Panel/GetTemperatures", c -> out(panel(c, c.query("panelId")).getAsJsonArray("Temperatures")));
        s.api("POST", "/api/v2/lanredex/temperatures", c -> {
            JsonObject p = panel(c, Json.str(c.bodyObject(), "PanelId"));
            // renamed maps the private keys _mountType and _mountIndex to public names. These
            // values therefore do appear in the reply, even though strip would have removed them
            // under their "_" names.
            return out(property(p.getAsJsonArray("Temperatures"), "places", "Temperature", t -> renamed(t,
                    "deviceId", "Id", "name", "Label", "serialNo", "SerialNo", "temperature", "Temperature",
                    "mountType", "_mountType", "mountIndex", "_mountIndex")));
        });
        s.api("POST", "/api/lanredex/temperatures/average", c -> {
            JsonObject p = panel(c, Json.str(c.bodyObject(), "PanelId"));
            JsonObject o = new JsonObject();
            // The predicate that accepts every sensor averages all of the panel's Temperatures to
            // one decimal, as computed by average.
            o.addProperty("AverageTemperature", average(p.getAsJsonArray("Temperatures"), t -> true));
            return out(o);
        });
        // These two routes differ only in the places flag: false groups the sensors by section,
        // true groups them by place.
        s.api("POST", "/api/lanredex/temperatures/average/sections", c ->
                out(averages(panel(c, Json.str(c.bodyObject(), "PanelId")), false)));
        s.api("POST", "/api/lanredex/temperatures/average/places", c ->
                out(averages(panel(c, Json.str(c.bodyObject(), "PanelId")), true)));

        // TemperatureAlertNetworkDataSource
        String alerts = "/api/vs2/telemetry/panels/{panelId}/temperaturealerts";
        s.api("GET", alerts, c -> {
            JsonArray list = panel(c, c.var("panelId")).getAsJsonArray("_temperatureAlerts");
            String room = c.query("roomId");
            // Without a roomId, every alert of the panel is returned. With one, only alerts whose
            // roomId equals it are returned, compared as strings.
            if (room == null) return out(list);
            JsonArray some = new JsonArray();
            for (JsonElement e : list) if (room.equals(Json.str(e.getAsJsonObject(), "roomId"))) some.add(e);
            return out(some);
        });
        s.api("POST", alerts, c -> {
            JsonObject p = panel(c, c.var("panelId"));
            JsonArray list = p.getAsJsonArray("_temperatureAlerts");
            JsonObject alert = c.bodyObject();
            // The limit is checked before anything is added. With _maxTemperatureAlerts 5 and five
            // stored alerts, the sixth POST gets a 409 whose body carries the problem type built
            // by problem().
            if (list.size() >= p.get("_maxTemperatureAlerts").getAsInt()) {
                throw new Fail(409, "maximum_temperature_alerts_reached", problem("telemetry/maximum_temperature_alerts_reached"));
            }
            // The server always assigns the id, replacing any id sent in the body, and stores the
            // body object itself as the new alert.
            alert.addProperty("id", UUID.randomUUID().toString());
            list.add(alert);
            return out(alert);
        });
        s.api("PUT", alerts, c -> {
            JsonObject alert = c.bodyObject();
            JsonArray list = panel(c, c.var("panelId")).getAsJsonArray("_temperatureAlerts");
            // An alert body without an id never matches, because Json.str gives null and
            // equals(null) is false, so the call gets 404.
            JsonObject old = find(list, o -> Json.str(o, "id") != null && Json.str(o, "id").equals(Json.str(alert, "id")),
                    "temperature_alert_not_found");
            // This is a shallow merge: keys present in the body replace the stored values, and
            // keys the body omits keep their old values.
            for (Map.Entry<String, JsonElement> e : alert.entrySet()) old.add(e.getKey(), e.getValue());
            return Reply.noContent();
        });
        s.api("DELETE", alerts + "/{alertId}", c -> {
            JsonArray list = panel(c, c.var("panelId")).getAsJsonArray("_temperatureAlerts");
            // The id comes from the path, not the body. An unknown id gets 404 and leaves the list
            // unchanged.
            list.remove(find(list, o -> c.var("alertId").equals(Json.str(o, "id")), "temperature_alert_not_found"));
            return Reply.noContent();
        });

        // VideoRecordingNetworkDataSource: the PUT changes the camera named by its id
        String video = "/api/panels/{panelId}/settings/videorecording";
        // Each entry of _videoRecording is one camera, and it is returned with its
        // WhenPartiallyArming and WhenDisarming flags.
        s.api("GET", video, c -> out(panel(c, c.var("panelId")).getAsJsonArray("_videoRecording")));
        s.api("PUT", video, c -> {
            JsonObject put = c.bodyObject();
            // Ids are compared as long values, so an Id stored as a string and one sent as a
            // number still match when they are numerically equal.
            JsonObject camera = find(panel(c, c.var("panelId")).getAsJsonArray("_videoRecording"),
                    o -> o.get("Id").getAsLong() == Json.get(put, "Id").getAsLong(), "camera_not_found");
            // String.valueOf turns a missing Arm into "null", which reaches the default branch.
            // Only "partialarmed" and "disarmed" choose a field; any other value, "armed"
            // included, gets 400.
            String when = switch (String.valueOf(Json.str(put, "Arm"))) {
                case "partialarmed" -> "WhenPartiallyArming";
                case "disarmed" -> "WhenDisarming";
                default -> throw new Fail(400, "unknown_arm_state", null);
            };
            // Only the flag chosen by Arm changes, and it takes the Enabled value sent in the
            // body.
            camera.add(when, Json.get(put, "Enabled"));
            return Reply.noContent();
        });

        // KeyTagsNetworkDataSource: the stand-in pairs at once (no tag is held to a reader here)
        s.api("GET", "/api/panels/{panelId}/persons/{personId}/keytag", c -> {
            JsonObject person = person(panel(c, c.var("panelId")), c.var("personId"));
            JsonObject o = new JsonObject();
            // The colour is read as stored, so a person with no paired tag gets a null
            // KeytagColor.
            o.add("KeytagColor", person.getAsJsonObject("Tag").get("Color"));
            return out(o);
        });
        s.api("POST", "/api/vs2/learnings/panels/{panelId}/Keytags", c -> {
            JsonObject b = c.bodyObject();
            JsonObject person = person(panel(c, c.var("panelId")), Json.str(b, "personIdToPair"));
            // Pairing takes effect at once: the colour sent becomes the person's tag colour, and
            // the keytag GET reads it back.
            person.getAsJsonObject("Tag").addProperty("Color", Json.str(b, "KeytagColor"));
            return Reply.noContent();
        });
        s.api("DELETE", "/api/vs2/learnings/panels/{panelId}/persons/{personId}/keytags", c -> {
            JsonObject person = person(panel(c, c.var("panelId")), c.var("personId"));
            // Gson stores a null element as JsonNull, so the Color key stays on the tag with a
            // null value rather than being removed.
            person.getAsJsonObject("Tag").add("Color", null);
            return Reply.noContent();
        });

        // AppFeedbackNetworkDataSource
        s.api("POST", "/api/persons-feedback/feedback", c -> {
            // The feedback belongs to the caller's own personId, because there is no person in
            // this path.
            JsonObject f = feedback(c.user.get("personId").getAsString());
            f.getAsJsonArray("_sent").add(c.bodyObject());
            // After one feedback has been sent, the status GET reports that the option is no
            // longer available.
            f.addProperty("isFeedbackOptionAvailable", false);
            return Reply.noContent();
        });
        s.api("POST", "/api/persons-feedback/{personId}/status", c -> {
            // A caller may read or write only their own feedback status. Any other personId gets
            // 403 forbidden.
            ownPerson(c);
            JsonObject f = feedback(c.var("personId"));
            // The body's keys are merged into the stored status, and keys it omits keep their
            // values.
            for (Map.Entry<String, JsonElement> e : c.bodyObject().entrySet()) f.add(e.getKey(), e.getValue());
            return Reply.noContent();
        });
        s.api("GET", "/api/persons-feedback/{personId}/status", c -> {
            ownPerson(c);
            return out(feedback(c.var("personId")));
        });

        // ArmingAutomationNetworkDataSource
        String rules = "/api/vs2/automations/panels/{panelId}/Rules";
        s.api("GET", rules, c -> {
            JsonObject p = panel(c, c.var("panelId"));
            JsonObject o = new JsonObject();
            o.add("rules", p.getAsJsonArray("_rules"));
            JsonObject restrictions = new JsonObject();
            // The limit goes out under a public name, while the stored _maxRules key itself is
            // stripped from replies.
            restrictions.add("maxRules", p.get("_maxRules"));
            o.add("restrictions", restrictions);
            return out(o);
        });
        s.api("POST", rules, c -> {
            // Adding, changing and deleting a rule all require the panel to be fully disarmed.
            // Skipping a rule does not.
            JsonObject p = panelNotArmed(c);
            JsonArray list = p.getAsJsonArray("_rules");
            // With _maxRules 3, a fourth rule gets a 409 with its problem type, and only after the
            // armed check has passed.
            if (list.size() >= p.get("_maxRules").getAsInt()) {
                throw new Fail(409, "maximum_automation_rules_reached", problem("automations/maximum_automation_rules_reached"));
            }
            JsonObject rule = c.bodyObject();
            // The server sets these fields: a fresh id, isNew true, skippable but not skipped, and
            // no remaining time.
            rule.addProperty("id", UUID.randomUUID().toString());
            rule.addProperty("isNew", true);
            rule.addProperty("canBeSkipped", true);
            rule.addProperty("willBeSkipped", false);
            rule.add("remainingTime", null);
            list.add(rule);
            return out(rule);
        });
        s.api("PUT", rules + "/{ruleId}", c -> {
            JsonObject rule = rule(panelNotArmed(c), c.var("ruleId"));
            // Body keys replace the stored ones, so a body with an id key could change the rule's
            // id. isNew is set to false afterwards, so it always ends up false.
            for (Map.Entry<String, JsonElement> e : c.bodyObject().entrySet()) rule.add(e.getKey(), e.getValue());
            rule.addProperty("isNew", false);
            return out(rule);
        });
        s.api("PUT", rules + "/{ruleId}/skip", c -> {
            JsonObject rule = rule(panel(c, c.var("panelId")), c.var("ruleId"));
            // A rule stored with canBeSkipped false is refused with 400 and its skip state stays
            // as it was.
            if (!rule.get("canBeSkipped").getAsBoolean()) throw new Fail(400, "rule_cannot_be_skipped", null);
            // Each call flips the flag, so two calls in a row leave the rule as it was before.
            rule.addProperty("willBeSkipped", !rule.get("willBeSkipped").getAsBoolean());
            return out(rule);
        });
        s.api("DELETE", rules + "/{ruleId}", c -> {
            JsonObject p = panelNotArmed(c);
            // rule() throws 404 before anything is removed, so an unknown ruleId changes nothing.
            p.getAsJsonArray("_rules").remove(rule(p, c.var("ruleId")));
            return Reply.noContent();
        });

        // The rest of the routes are registered through registerPanel, which continues the chain.
        registerPanel(s);
    }

    /** Panels, arming, locks, panel settings and users, people. */
    private void registerPanel(StubServer s) {
        // PanelNetworkDataSource
        s.api("GET", "/api/Panel/GetPanelList", c -> {
            // A user whose e-mail is not verified gets no panels yet (the start's e-mail verification page)
            if (!c.user.get("emailVerified").getAsBoolean()) throw new Fail(403, "email_not_verified", null);
            // Only panels listed on the user appear. Each one still goes through panel(), so an id
            // that is missing from data.json gets 404 for the whole list.
            JsonArray list = new JsonArray();
            for (JsonElement id : c.user.getAsJsonArray("panels")) {
                // Each list item is built fresh from a few panel fields, so no "_" key or other
                // panel field reaches the list.
                JsonObject p = panel(c, id.getAsString());
                JsonObject item = new JsonObject();
                item.add("PanelId", p.get("PanelId"));
                item.add("DisplayName", p.get("DisplayName"));
                // models.PanelListItem: the user's access group, the arming status, the default flag.
                item.add("AccessGroup", c.user.has("accessGroup") ? c.user.get("accessGroup") : new JsonPrimitive("LEGAL_OWNER"));
                // Status is read from the panel's _status object, which arm() updates, so an
                // arming call shows up in the next list.
                item.add("Status", p.getAsJsonObject("_status").get("Status"));
                item.add("InstallationStatus", p.get("InstallationStatus"));
                // Exactly one panel is marked default when defaultPanel names one of the user's
                // panels. SetDefaultPanel changes which one it is.
                item.addProperty("IsDefault", id.getAsString().equals(c.user.get("defaultPanel").getAsString()));
                list.add(item);
            }
            return out(list);
        });
        // The whole panel object goes out, minus every "_" key such as _status, _persons or
        // _panelCode, which out removes.
        s.api("GET", "/api/Panel/GetPanel", c -> out(panel(c, c.query("panelId"))));
        s.api("GET", "/api/Panel/GetPanelStatus", c -> out(panel(c, c.query("panelId")).getAsJsonObject("_status")));
        s.api("GET", "/api/Panel/GetPanelCapabilities", c -> out(panel(c, c.query("panelId")).get("Capabilities")));
        // Activation moves InstallationStatus only from "2" to "3". A panel in any other state,
        // including one already activated, gets 400.
        s.api("POST", "/api/Panel/ActivatePanel", c -> {
            JsonObject p = panel(c, Json.str(c.bodyObject(), "panelId"));
            if (!p.get("InstallationStatus").getAsString().equals("2")) throw new Fail(400, "panel_cannot_be_activated", null);
            p.addProperty("InstallationStatus", "3");
            return Reply.noContent();
        });
        // Video moves only from "0" to "1", so a second order gets 400 video_already_ordered.
        s.api("POST", "/api/Panel/ActivateVideo", c -> {
            JsonObject p = panel(c, Json.str(c.bodyObject(), "panelId"));
            if (!p.get("Video").getAsString().equals("0")) throw new Fail(400, "video_already_ordered", null);
            p.addProperty("Video", "1");
            return Reply.noContent();
        });
        s.api("POST", "/api/Panel/SetDefaultPanel", c -> {
            // The panel id is taken from the query when it is there, otherwise from the body.
            String id = c.query("panelId") != null ? c.query("panelId") : Json.str(c.bodyObject(), "panelId");
            // The call to panel() only validates: it throws 403 or 404 before defaultPanel changes
            // when the id is not the user's or does not exist.
            panel(c, id);
            c.user.addProperty("defaultPanel", id);
            return Reply.noContent();
        });
        // Registration continues with registerMore before the generic /api/Panel/{action} route
        // below is added.
        registerMore(s);

        // PanelNetworkDataSource changeStatus(action, ...), lock and unlock, and
        // PanelArmingNetworkDataSource: POST /api/Panel/{Arm|PartialArm|Disarm|ArmAnnex|DisarmAnnex|Lock|Unlock}
        s.api("POST", "/api/Panel/{action}", c -> switch (c.var("action")) {
            // Each arm call names the status field to set, the value to write and the event type
            // to log. Arm, PartialArm and Disarm write Status.
            case "Arm" -> arm(c, "Status", "ArmedTotal", "armed");
            case "PartialArm" -> arm(c, "Status", "ArmedPartial", "partialarmed");
            case "Disarm" -> arm(c, "Status", "Disarmed", "disarmed");
            case "ArmAnnex" -> arm(c, "AnnexStatus", "ArmedTotal", "annexarmed");
            case "DisarmAnnex" -> arm(c, "AnnexStatus", "Disarmed", "annexdisarmed");
            // Locking and unlocking always check a panel code, unlike arming, which may skip it.
            case "Lock" -> lockOrUnlock(c, true);
            case "Unlock" -> lockOrUnlock(c, false);
            // An action not in this list gets 404 not_found.
            default -> throw new Fail(404, "not_found", null);
        });

        // PanelNetworkDataSource: what is installed on the panel
        s.api("GET", "/api/Panel/GetComponents", c -> out(panel(c, c.query("panelId")).getAsJsonObject("_components")));

        // LocksNetworkDataSource
        s.api("GET", "/api/Panel/GetLockStatus", c -> out(panel(c, c.query("panelId")).getAsJsonArray("Locks")));
        // A panel code or a requested SMS code is checked before the lock is looked up, so a wrong
        // code gets 403 even for an unknown serial.
        s.api("POST", "/api/Settings/SetLockSettings", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            JsonObject lock = find(p.getAsJsonArray("Locks"), o -> Json.str(o, "Serial").equals(Json.str(b, "serial")), "lock_not_found");
            // Only the settings present in the body change. A body with only a label leaves the
            // sound level and auto lock as they were.
            if (Json.get(b, "label") != null) lock.add("Label", Json.get(b, "label"));
            // The number is stored by name, so 2 reads back as "HIGH" and an unlisted number such
            // as 5 reads back as "UNKNOWN".
            if (Json.integer(b, "soundLevel") != null) lock.addProperty("SoundLevel", soundLevelName(Json.integer(b, "soundLevel")));
            if (Json.get(b, "autoLock") != null) lock.add("AutoLockEnabled", Json.get(b, "autoLock"));
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/SetLockLanguage", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            // Both set and get use the top-level LockLanguage field, which is public, so it also
            // appears in GetPanel.
            p.add("LockLanguage", Json.get(b, "language"));
            return Reply.noContent();
        });

        // PanelSettingsNetworkDataSource: a changed name reads back through GetPanel and GetPanelList
        s.api("POST", "/api/Settings/SetPanelSettings", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            // Both fields are replaced on every call. The body is expected to carry the current
            // value of a setting that is not being changed.
            p.add("DisplayName", Json.get(b, "displayName"));
            // BrameNiaEnabled is read by arm() to decide whether arming without a code is allowed.
            p.add("BrameNiaEnabled", Json.get(b, "brameNia"));
            return Reply.noContent();
        });

        // PanelUserNetworkDataSource: panel codes held in the panel's user slots (read through SettingsNetworkDataSource)
        s.api("POST", "/api/Settings/GetPanelUsers", c -> out(panelUsers(panel(c, Json.str(c.bodyObject(), "panelId")))));
        s.api("POST", "/api/Settings/AddPanelUser", c -> {
            JsonObject b = c.bodyObject();
            // panelUserCall checks the account password first and then the validation code, in
            // that order.
            JsonObject p = panelUserCall(c, b);
            JsonObject users = p.getAsJsonObject("_panelUsers");
            JsonArray slots = users.getAsJsonArray("Users");
            // the code form's edit (EditPanelCodeActivity) sends the slot's own index and type; an empty code keeps its code
            for (JsonElement e : slots) {
                // A body whose index and userType match an existing slot edits that slot, and the
                // loop returns after it. Otherwise the body adds a new slot below.
                JsonObject u = e.getAsJsonObject();
                // The JSON elements are compared as a whole with equals, so an index sent as a
                // number must match the stored number.
                if (!u.get("Index").equals(Json.get(b, "index")) || !u.get("Type").equals(Json.get(b, "userType"))) continue;
                String code = Json.str(b, "panelCode");
                String name = Json.str(b, "name");
                // On an edit the name is required and limited to MaxNameLength characters. With a
                // limit of 10, an 11-character name gets 400.
                if (name == null || name.length() > users.get("MaxNameLength").getAsInt()) throw new Fail(400, "name_too_long", null);
                // An empty or missing code keeps the slot's existing code, so the name can be
                // changed without sending a code again.
                if (code != null && !code.isEmpty()) {
                    if (code.length() != users.get("CodeLength").getAsInt()) throw new Fail(400, "invalid_panel_code_length", null);
                    // Sending the slot's own code again is allowed. A code held by the panel, a
                    // person or another active slot gets 400.
                    if (!code.equals(Json.str(u, "_code")) && panelCodes(p).contains(code)) throw new Fail(400, "pin_code_already_in_use", null);
                    u.addProperty("_code", code);
                    u.addProperty("HasCode", true);
                }
                u.addProperty("Name", name);
                return Reply.noContent();
            }
            // The slot limit applies only to new slots, so an edit works even on a full panel.
            if (slots.size() >= users.get("_maxUsers").getAsInt()) throw new Fail(403, "max_panel_users_reached", null);
            String code = Json.str(b, "panelCode");
            // A new slot must carry a code of exactly CodeLength characters, unlike an edit.
            if (code == null || code.length() != users.get("CodeLength").getAsInt()) throw new Fail(400, "invalid_panel_code_length", null);
            if (panelCodes(p).contains(code)) throw new Fail(400, "pin_code_already_in_use", null);
            String name = Json.str(b, "name");
            // The new-slot path reads the name's length without a null test and then checks it
            // against MaxNameLength.
            if (name.length() > users.get("MaxNameLength").getAsInt()) throw new Fail(400, "name_too_long", null);
            JsonObject u = new JsonObject();
            u.addProperty("IsActive", true);
            u.addProperty("HasCode", true);
            u.addProperty("HasTag", false);
            // a new code (the form sends index -1) takes the next free slot of its type
            Integer index = Json.integer(b, "index");
            // A missing or negative index, such as the -1 sent by the form, asks the server to
            // pick a slot number.
            if (index == null || index < 0) {
                index = 1;
                // The new index is one past the highest index already used by this type, starting
                // at 1. Types with slots at 1 and 3 get 4: gaps are not reused.
                for (JsonElement e : slots) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("Type").equals(Json.get(b, "userType"))) index = Math.max(index, o.get("Index").getAsInt() + 1);
                }
            }
            u.addProperty("Index", index);
            u.add("Type", Json.get(b, "userType"));
            u.addProperty("Name", name);
            u.addProperty("_code", code);
            slots.add(u);
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/DeletePanelUser", c -> {
            JsonObject b = c.bodyObject();
            JsonArray slots = panelUserCall(c, b).getAsJsonObject("_panelUsers").getAsJsonArray("Users");
            // panelUser throws 404 when no slot has this index and type, so nothing is removed in
            // that case.
            slots.remove(panelUser(slots, b));
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/DeactivatePanelUser", c -> {
            JsonObject b = c.bodyObject();
            JsonArray slots = panelUserCall(c, b).getAsJsonObject("_panelUsers").getAsJsonArray("Users");
            // An inactive slot's code drops out of panelCodes, so it no longer passes a panel-code
            // check and becomes free for others to take.
            panelUser(slots, b).addProperty("IsActive", false);
            return Reply.noContent();
        });

        // PeopleNetworkDataSource
        s.api("DELETE", "/api/persons/me", c -> {
            // The flag is checked before the SMS code, so a user who may not delete their account
            // never uses up an SMS attempt.
            if (!c.user.get("canDeleteOwnAccount").getAsBoolean()) throw new Fail(403, "cannot_delete_own_account", null);
            // Deleting the account needs the SMS code. A panel code does not pass here.
            checkSmsCode(c, Json.str(c.bodyObject(), "validationCode"));
            // After removal the user can no longer be found through signIn.
            signIn.removeUser(c.user);
            return Reply.noContent();
        });
        s.api("GET", "/api/persons/me", c -> {
            JsonObject me = new JsonObject();
            me.add("PersonId", c.user.get("personId"));
            me.add("FirstName", c.user.get("firstName"));
            me.add("LastName", c.user.get("lastName"));
            // Initials are the first character of each name, so "Ada" and "" give "A".
            me.addProperty("Initials", initials(c.user.get("firstName").getAsString(), c.user.get("lastName").getAsString()));
            me.add("Email", c.user.get("username"));
            me.add("PhoneNumber", c.user.get("phoneNumber"));
            return out(me);
        });
        s.api("GET", "/api/panels/{panelId}/persons", c -> out(panel(c, c.var("panelId")).getAsJsonArray("_persons")));
        s.api("POST", "/api/panels/{panelId}/persons", c -> {
            JsonObject p = panel(c, c.var("panelId"));
            JsonObject b = c.bodyObject();
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonArray persons = p.getAsJsonArray("_persons");
            // With _maxPersons 5, the sixth person gets 403 max_persons_reached, and the PIN is
            // not checked.
            if (persons.size() >= p.get("_maxPersons").getAsInt()) throw new Fail(403, "max_persons_reached", null);
            String pin = Json.str(b, "PanelPinCode");
            // A PIN is optional for a new person. A PIN that is sent must pass checkNewPin with no
            // current owner, so it may not match any code the panel already takes.
            if (pin != null) checkNewPin(p, null, pin);
            JsonObject person = new JsonObject();
            // Ids are "P-" plus the first 8 characters of a random UUID, which are hexadecimal
            // digits.
            person.addProperty("PersonId", "P-" + UUID.randomUUID().toString().substring(0, 8));
            for (String k : new String[]{"FirstName", "LastName", "Initials", "PhoneNumber"}) person.add(k, Json.get(b, k));
            JsonObject tag = new JsonObject();
            // A new person starts with no paired keytag and no feature accesses.
            tag.add("Color", null);
            person.add("Tag", tag);
            JsonObject access = new JsonObject();
            for (String k : new String[]{"IsLegalOwner", "IsSystemUser", "IsAppUser", "IsAdminUser", "IsChild"}) access.add(k, Json.get(b, k));
            access.add("FeatureAccesses", new JsonArray());
            person.add("Accesses", access);
            // The PIN is kept under a "_" key, so it never reaches a reply. From now on it also
            // counts in panelCodes.
            if (pin != null) person.addProperty("_pin", pin);
            persons.add(person);
            return out(person);
        });
        s.api("PUT", "/api/persons/{personId}/name", c -> {
            JsonObject b = c.bodyObject();
            JsonObject person = null;
            // The same PersonId may appear on several of the user's panels, and every copy is
            // renamed.
            for (JsonElement id : c.user.getAsJsonArray("panels")) {
                for (JsonElement e : panel(c, id.getAsString()).getAsJsonArray("_persons")) {
                    JsonObject o = e.getAsJsonObject();
                    if (c.var("personId").equals(Json.str(o, "PersonId"))) {
                        o.add("FirstName", Json.get(b, "FirstName"));
                        o.add("LastName", Json.get(b, "LastName"));
                        o.add("Initials", Json.get(b, "Initials"));
                        // When several copies exist, the reply is built from the last one found.
                        // All copies received the same names.
                        person = o;
                    }
                }
            }
            if (person == null) throw new Fail(404, "person_not_found", null);
            JsonObject dto = new JsonObject();
            for (String k : new String[]{"PersonId", "FirstName", "LastName", "Initials"}) dto.add(k, person.get(k));
            // The e-mail goes out only when the caller renames themselves. For anyone else the
            // Email field is null.
            dto.add("Email", c.var("personId").equals(c.user.get("personId").getAsString()) ? c.user.get("username") : null);
            return out(dto);
        });
        s.api("PUT", "/api/panels/{panelId}/persons/{personId}/pincode", c -> {
            JsonObject p = panel(c, c.var("panelId"));
            JsonObject b = c.bodyObject();
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonObject person = person(p, c.var("personId"));
            // checkNewPin gets the person, so sending the person's current PIN again is allowed,
            // while another person's PIN is refused.
            checkNewPin(p, person, Json.str(b, "PanelPinCode"));
            person.addProperty("_pin", Json.str(b, "PanelPinCode"));
            return Reply.noContent();
        });
        s.api("PUT", "/api/panels/{panelId}/persons/{personId}/access", c -> {
            JsonObject p = panel(c, c.var("panelId"));
            JsonObject b = c.bodyObject();
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonObject person = person(p, c.var("personId"));
            JsonObject access = person.getAsJsonObject("Accesses");
            // system access comes with a PIN, app access with the phone number the invitation goes to
            String pin = Json.str(b, "PanelPinCode");
            // Without a PanelPinCode the PIN stays as it was. A PIN that is sent is checked and
            // saved before any access flag changes.
            if (pin != null) {
                checkNewPin(p, person, pin);
                person.addProperty("_pin", pin);
            }
            // An invitation phone number replaces the person's PhoneNumber.
            if (Json.str(b, "InvitePhoneNumber") != null) person.add("PhoneNumber", Json.get(b, "InvitePhoneNumber"));
            // Only keys present and non-null in the body change, so a body with just IsAppUser
            // leaves the other flags as they are.
            for (String k : new String[]{"IsLegalOwner", "IsSystemUser", "IsAppUser", "IsAdminUser", "IsChild", "FeatureAccesses"}) {
                JsonElement v = Json.get(b, k);
                // FeatureAccesses is replaced as a whole array and is not merged.
                if (v != null && !v.isJsonNull()) access.add(k, v);
            }
            return out(access);
        });
        s.api("DELETE", "/api/panels/{panelId}/persons/{personId}", c -> {
            JsonObject p = panel(c, c.var("panelId"));
            checkValidationCode(c, p, Json.str(c.bodyObject(), "ValidationCode"));
            // Removing a person also removes their _pin from panelCodes, so that PIN stops passing
            // code checks.
            p.getAsJsonArray("_persons").remove(person(p, c.var("personId")));
            return Reply.noContent();
        });
    }

    /** Account, e-mail, push token, smart plugs, cameras, doors and windows, humidity, settings. */
    private void registerMore(StubServer s) {
        // AccountNetworkDataSource
        s.api("GET", "/api/Account/GetUser", c -> {
            // The reply copies values from the user record under the app's capitalized names. The
            // "_" keys on the user are never copied across.
            JsonObject u = c.user;
            JsonObject user = new JsonObject();
            user.add("UserName", u.get("username"));
            user.add("FirstName", u.get("firstName"));
            user.add("LastName", u.get("lastName"));
            user.addProperty("FullName", u.get("firstName").getAsString() + " " + u.get("lastName").getAsString());
            user.add("PersonId", u.get("personId"));
            user.add("UserId", u.get("userId"));
            user.add("CustomerNo", u.get("customerNo"));
            user.add("NationId", u.get("nationId"));
            user.add("CountryCode", u.get("countryCode"));
            user.add("Language", u.get("language"));
            user.add("NationHasCRM", u.get("nationHasCRM"));
            user.add("UpdatedTermsRequired", u.get("updatedTermsRequired"));
            user.add("Features", u.get("features"));
            user.add("Roles", u.get("roles"));
            user.addProperty("IsEmployee", false);
            user.add("CanDeleteOwnAccount", u.get("canDeleteOwnAccount"));
            int unread = 0;
            // Unread messages are counted from the same messages that GetUserMessage marks as
            // read.
            for (JsonObject m : messagesOf(c)) if (!m.get("IsRead").getAsBoolean()) unread++;
            user.addProperty("UnreadMessages", unread);
            user.add("CellPhone", u.get("phoneNumber"));
            user.addProperty("PanelCount", u.getAsJsonArray("panels").size());
            JsonObject o = new JsonObject();
            // The token returned is the Authorization header of this request, echoed back
            // unchanged.
            o.addProperty("AuthorizationToken", c.headers.getFirst("Authorization"));
            o.add("User", user);
            // Resources are shared from data.json and are the same for every user.
            o.add("Resources", data.get("resources"));
            return out(o);
        });
        s.api("POST", "/api/Account/AcceptLatestTerms", c -> {
            // Once the terms are accepted, the next GetUser reports UpdatedTermsRequired as false.
            c.user.addProperty("updatedTermsRequired", false);
            return Reply.noContent();
        });
        s.api("POST", "/api/Account/SetNotificationLanguage", c -> {
            // The query value is used when present, otherwise the body's. A missing or blank
            // language gets 400.
            String language = c.query("language") != null ? c.query("language") : Json.str(c.bodyObject(), "language");
            if (language == null || language.isBlank()) throw new Fail(400, "language_missing", null);
            c.user.addProperty("language", language);
            return Reply.noContent();
        });
        // The SMS code screens show where the code goes by these digits; the code itself is sent by
        // RequestSMSValidationCode
        s.api("GET", "/api/Account/GetCustomerPhoneNumberLastDigits", c -> {
            String phone = c.user.get("phoneNumber").getAsString();
            JsonObject o = new JsonObject();
            // Only the last two characters go out. "+4712345678" gives "78", and a one-character
            // number gives that character.
            o.addProperty("Digits", phone.substring(Math.max(0, phone.length() - 2)));
            return out(o);
        });
        s.api("GET", "/api/Account/GetInvoices", c -> out(c.user.getAsJsonArray("_invoices")));
        s.api("GET", "/api/Account/GetInvoicePdf/{invoiceId}", c -> {
            // Invoices are looked up by invoiceNumber among the caller's own invoices only.
            JsonObject invoice = find(c.user.getAsJsonArray("_invoices"),
                    o -> c.var("invoiceId").equals(Json.str(o, "invoiceNumber")), "invoice_not_found");
            return Reply.pdf(invoicePdf(invoice));
        });

        // EmailVerificationNetworkDataSource: 400 once verified (the app reads it as already verified)
        s.api("POST", "/api/Account/ResendVerificationEmail", c -> {
            // An unverified user gets 204 and no mail is sent. A verified user gets 400.
            if (c.user.get("emailVerified").getAsBoolean()) throw new Fail(400, "email_already_verified", null);
            return Reply.noContent();
        });
        // Not an app call: the link that the verification e-mail carries (the stand-in sends no mail). Opened, the
        // user's address is verified, and his panel list is answered from then on.
        s.open("GET", "/stub/verify-email", c -> {
            // The address comes from the query. No token is needed, and an unknown address gets
            // 404.
            JsonObject u = signIn.user(c.query("email"));
            if (u == null) throw new Fail(404, "user_not_found", null);
            // From now on the panel list and the calls that use checkValidationCode stop answering
            // email_not_verified for this user.
            u.addProperty("emailVerified", true);
            return Reply.text(200, "Your e-mail address is verified.");
        });

        // AccountNetworkDataSource: forgot password and the three sign-up steps are answered
        // with or without a token (nobody is signed in yet)
        s.open("POST", "/api/Account/ForgotPassword", c -> {
            // The address is read from the query, not the body.
            String email = c.query("email");
            if (email == null || email.isBlank()) throw new Fail(400, "email_is_required", null);
            JsonObject u = signIn.user(email);
            // An unknown address is refused (the app shows the error and offers the reset again).
            if (u == null) throw new Fail(400, "user_not_found", null);
            // _resetMailsSent only counts the requests, starting from 0 when it is absent. It is
            // never sent out.
            u.addProperty("_resetMailsSent", (u.has("_resetMailsSent") ? u.get("_resetMailsSent").getAsInt() : 0) + 1);
            return Reply.noContent();
        });
        s.open("POST", "/api/Account/SignUpStep1", c -> {
            JsonObject b = c.bodyObject();
            // An unknown customer number gets 404 customer_not_found from find.
            JsonObject customer = customer(Json.str(b, "customerNumber"));
            // Digits are compared as a suffix. A stored "+47 123 45 678" becomes "4712345678",
            // which ends with a typed "12345678". An empty typed number is refused, because every
            // string ends with "".
            if (!digits(customer.get("phone").getAsString()).endsWith(digits(Json.str(b, "phone")))
                    || digits(Json.str(b, "phone")).isEmpty()) {
                throw new Fail(400, "customer_not_found", null);
            }
            // Calling step 1 again after step 2 sets the step back to 1, so step 3 is refused
            // until step 2 is repeated.
            customer.addProperty("_step", 1);
            JsonObject o = new JsonObject();
            o.add("CountryCode", customer.get("countryCode"));
            return out(o);
        });
        s.open("POST", "/api/Account/SignUpStep2", c -> {
            JsonObject b = c.bodyObject();
            JsonObject customer = customer(Json.str(b, "customerNumber"));
            // Step 2 needs step 1 to have been passed at least once.
            if (!customer.has("_step")) throw new Fail(403, "expire_date_of_validation_code_has_passed", null);
            // The one-time code is fixed per customer in data.json, and a wrong code leaves _step
            // as it was.
            if (!customer.get("oneTimeCode").getAsString().equals(Json.str(b, "oneTimeCode"))) {
                throw new Fail(403, "validation_code_is_not_valid", null);
            }
            // Step 3 checks this value, so it cannot be skipped even by a caller who knows the
            // one-time code.
            customer.addProperty("_step", 2);
            JsonObject o = new JsonObject();
            o.add("CountryCode", customer.get("countryCode"));
            o.add("AccountName", customer.get("accountName"));
            o.add("Email", customer.get("email"));
            o.add("EulaUrl", customer.get("eulaUrl"));
            return out(o);
        });
        s.open("POST", "/api/Account/SignUpStep3", c -> {
            JsonObject b = c.bodyObject();
            JsonObject customer = customer(Json.str(b, "customerNumber"));
            // Step 3 asks for the one-time code again, besides requiring step 2.
            if (!customer.has("_step") || customer.get("_step").getAsInt() < 2
                    || !customer.get("oneTimeCode").getAsString().equals(Json.str(b, "oneTimeCode"))) {
                throw new Fail(403, "validation_code_is_not_valid", null);
            }
            String email = Json.str(b, "email");
            String password = Json.str(b, "password");
            if (email == null || email.isBlank() || password == null || password.isBlank()) {
                throw new Fail(400, "email_and_password_are_required", null);
            }
            // Addresses are unique: an address that signIn already knows gets 409.
            if (signIn.user(email) != null) throw new Fail(409, "email_already_in_use", null);
            // Only the first space splits the name. "Ada Maria Lovelace" gives "Ada" and "Maria
            // Lovelace", and a single word gives an empty last name.
            String[] name = customer.get("accountName").getAsString().split(" ", 2);
            JsonObject u = new JsonObject();
            u.addProperty("username", email);
            u.addProperty("password", password);
            u.addProperty("personId", "P-" + customer.get("customerNumber").getAsString());
            u.addProperty("firstName", name[0]);
            // A one-word account name gives an empty last name rather than null.
            u.addProperty("lastName", name.length > 1 ? name[1] : "");
            u.add("phoneNumber", customer.get("phone"));
            u.addProperty("emailVerified", false);
            // The new user's SMS code is the one-time code used in sign-up, which checkSmsCode and
            // checkValidationCode then accept.
            u.add("smsCode", customer.get("oneTimeCode"));
            u.add("panels", customer.get("panels").deepCopy());
            // A customer with no panels gets a null default panel. Otherwise the first panel in
            // the customer's list becomes the default.
            u.add("defaultPanel", customer.get("panels").getAsJsonArray().isEmpty() ? null : customer.get("panels").getAsJsonArray().get(0));
            u.addProperty("userId", "U-" + customer.get("customerNumber").getAsString());
            u.add("customerNo", customer.get("customerNumber"));
            u.add("nationId", customer.get("nationId"));
            u.add("countryCode", customer.get("countryCode"));
            u.addProperty("language", "en");
            u.addProperty("nationHasCRM", true);
            u.addProperty("updatedTermsRequired", false);
            u.add("features", new JsonArray());
            u.add("roles", new JsonArray());
            u.addProperty("canDeleteOwnAccount", true);
            u.add("_invoices", new JsonArray());
            u.add("_pushTokens", new JsonArray());
            signIn.addUser(u);
            // The customer is removed, so running sign-up again with the same customer number gets
            // 404.
            data.getAsJsonArray("customers").remove(customer);
            JsonObject o = new JsonObject();
            // The customer object is still held locally, so its fields can be read after it has
            // left the list.
            o.add("CustomerServicePhone", customer.get("customerServicePhone"));
            return out(o);
        });

        // PushTokenNetworkDataSource
        s.api("POST", "/api/Account/RegisterPushToken", c -> {
            JsonObject b = c.bodyObject();
            JsonObject token = new JsonObject();
            for (String k : new String[]{"token", "uuid", "version"}) token.add(k, Json.get(b, k));
            JsonArray tokens = c.user.getAsJsonArray("_pushTokens");
            // Any earlier entry with the same token string is dropped first, so registering again
            // never duplicates a token.
            removeToken(tokens, Json.str(b, "token"));
            // The newest registration is always last in the list.
            tokens.add(token);
            return Reply.noContent();
        });
        s.api("POST", "/api/Account/UnregisterPushToken", c -> {
            removeToken(c.user.getAsJsonArray("_pushTokens"), Json.str(c.bodyObject(), "token"));
            return Reply.noContent();
        });

        // EvdaVoNetworkDataSource (smart plugs): state in the panel's Evdavo list
        s.api("GET", "/api/Panel/GetSmartplugStatus", c -> out(panel(c, c.query("panelId")).getAsJsonArray("Evdavo")));
        s.api("POST", "/api/panels/{panelId}/smartplugs/{plugId}/on", c -> plug(c, true));
        s.api("POST", "/api/panels/{panelId}/smartplugs/{plugId}/off", c -> plug(c, false));
        // a plug's switching times (SettingsNetworkDataSource.getSmartplugTimers/setSmartplugTimers), kept with the plug found by its serial
        s.api("GET", "/api/panels/{panelId}/smartplugs/{serial}/timers", c -> {
            JsonObject plug = plugBySerial(c);
            // A plug with no stored timers reads as an empty array. Once set, the stored value is
            // returned even though its key starts with "_".
            return out(plug.has("_timers") ? plug.get("_timers") : new JsonArray());
        });
        s.api("PUT", "/api/panels/{panelId}/smartplugs/{serial}/timers", c -> {
            // The whole body is stored as sent, whatever its JSON shape, and replaces any earlier
            // timers.
            plugBySerial(c).add("_timers", c.body());
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/SetSmartplugLabel", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            String serial = Json.str(b, "Serial");
            // The plug is found by SerialNo. Every Evdavo entry is expected to have one here,
            // unlike in plugBySerial, which skips entries without it.
            find(p.getAsJsonArray("Evdavo"), o -> o.get("SerialNo").getAsString().equals(serial), "smartplug_not_found")
                    .add("Label", Json.get(b, "label"));
            return Reply.noContent();
        });

        // CamerasNetworkDataSource and TakePictureNetworkDataSource
        // a camera's serial is its Id: the cameras screen takes a picture by it (TakePictureUseCase)
        s.api("GET", "/api/Panel/GetCameras", c -> out(property(panel(c, c.query("panelId")).getAsJsonArray("Photos"), "rooms", null,
                camera -> renamed(camera, "serial", "Id", "label", "Label", "isOnline", "_isOnline"))));
        s.api("POST", "/api/panels/{panelId}/cameras/{cameraId}/picture", c -> {
            JsonObject p = panel(c, c.var("panelId"));
            // the app names the camera by the serial GetCameras gives it, its Id
            JsonObject camera = find(p.getAsJsonArray("Photos"), o -> o.get("Id").getAsString().equals(c.var("cameraId")), "camera_not_found");
            // Each call makes a new photo with a random Id. The photo is returned and not stored
            // anywhere.
            JsonObject photo = new JsonObject();
            photo.addProperty("Id", UUID.randomUUID().toString());
            photo.add("CameraId", camera.get("Id"));
            photo.add("Label", camera.get("Label"));
            // Times are UTC instants cut to whole seconds, as for every other timestamp this class
            // writes.
            photo.addProperty("Time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            // Every picture carries the same base64 image from data.json.
            photo.addProperty("Image", data.get("pictureBase64").getAsString());
            // Taking a picture adds a picture_taken event to the panel's history.
            addEvent(p, "picture_taken", c.user);
            return out(photo);
        });

        // DoorsAndWindowsNetworkDataSource
        s.api("POST", "/api/Panel/GetDoorsAndWindows", c ->
                out(panel(c, Json.str(c.bodyObject(), "PanelId")).getAsJsonObject("_doorsAndWindows")));
        // SettingsNetworkDataSource.setChime: the chime of one door or window reads back through GetDoorsAndWindows
        s.api("POST", "/api/Settings/SetChime", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            String id = Json.str(b, "DeviceId");
            // The device is searched for through the floors, rooms and devices tree by its
            // lowercase id or serial. No match gives 404.
            JsonObject device = entrance(p.getAsJsonObject("_doorsAndWindows"), id);
            if (device == null) throw new Fail(404, "device_not_found", null);
            JsonObject chime = new JsonObject();
            // A missing or false Enabled gives "Disabled". Only a true value gives "Enabled".
            chime.addProperty("Status", Json.get(b, "Enabled") != null && Json.get(b, "Enabled").getAsBoolean() ? "Enabled" : "Disabled");
            chime.add("Sound", Json.get(b, "Sound"));
            // The device's chime object is replaced as a whole, so a Sound missing from the body
            // is not kept from before.
            device.add("chime", chime);
            return Reply.noContent();
        });

        // HumidityNetworkDataSource: the same shapes as the temperature averages
        s.api("POST", "/api/v2/lanredex/humidity", c -> {
            JsonObject p = panel(c, Json.str(c.bodyObject(), "PanelId"));
            // Both id and deviceId come from the same stored Id.
            return out(property(p.getAsJsonArray("_humidity"), "places", "Humidity", h -> renamed(h,
                    "id", "Id", "deviceId", "Id", "label", "Label", "serialNo", "SerialNo", "humidity", "Humidity")));
        });
        s.api("POST", "/api/lanredex/humidity/average", c -> {
            JsonObject o = new JsonObject();
            // Humidity values are parsed from their string form, so both "45" and 45 count. The
            // result has one decimal, as for temperatures.
            o.addProperty("AverageHumidity", average(panel(c, Json.str(c.bodyObject(), "PanelId")).getAsJsonArray("_humidity"), "Humidity", t -> true));
            return out(o);
        });
        s.api("POST", "/api/lanredex/humidity/average/sections", c ->
                out(averages(panel(c, Json.str(c.bodyObject(), "PanelId")), "_humidity", "Humidity", false)));
        s.api("POST", "/api/lanredex/humidity/average/places", c ->
                out(averages(panel(c, Json.str(c.bodyObject(), "PanelId")), "_humidity", "Humidity", true)));

        registerInstallation(s);

        // WiFiService: the panel's Wi-Fi; bodies carry the panel id and a code (SMS code or PIN)
        s.api("POST", "/api/Panel/GetWifiNetworks", c -> out(wifiCall(c).getAsJsonArray("_wifiNetworks")));
        s.api("POST", "/api/Panel/ConnectToWifi", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = wifiCall(c);
            // The network name comes through Json.firstStr from the body key ssid or name.
            String ssid = Json.firstStr(b, "ssid", "name");
            JsonObject network = find(p.getAsJsonArray("_wifiNetworks"), o -> o.get("Ssid").getAsString().equals(ssid), "wifi_network_not_found");
            // A network stored without _password accepts any password. One with a password needs
            // an exact match.
            if (network.has("_password") && !network.get("_password").getAsString().equals(Json.str(b, "password"))) {
                throw new Fail(400, "wifi_wrong_password", null);
            }
            // Connected is stored as the strings "true" and "false", not as booleans, and only one
            // network is marked connected afterwards.
            for (JsonElement e : p.getAsJsonArray("_wifiNetworks")) e.getAsJsonObject().addProperty("Connected", "false");
            network.addProperty("Connected", "true");
            // The panel's current network comes first: the app reads the first network of the list (GetWiFiUseCase)
            JsonArray networks = p.getAsJsonArray("_wifiNetworks");
            // The network is moved to the front by building a new array, so the connected one is
            // first in the next GetWifiNetworks.
            networks.remove(network);
            JsonArray reordered = new JsonArray();
            reordered.add(network);
            reordered.addAll(networks);
            p.add("_wifiNetworks", reordered);
            return Reply.noContent();
        });
        s.api("POST", "/api/Panel/DisconnectFromWifi", c -> {
            // Disconnecting leaves the network order as it was. Only the flags change.
            for (JsonElement e : wifiCall(c).getAsJsonArray("_wifiNetworks")) e.getAsJsonObject().addProperty("Connected", "false");
            return Reply.noContent();
        });

        // SettingsNetworkDataSource
        s.api("POST", "/api/Settings/GetContactPersons", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonObject o = new JsonObject();
            o.add("Contacts", p.getAsJsonArray("_contacts"));
            return out(o);
        });
        s.api("POST", "/api/Settings/SetContactPersons", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            // Contacts are checked against the limits first and then replace the panel's list as a
            // whole.
            JsonArray contacts = Json.get(b, "ContactPersons").getAsJsonArray();
            // The app's own limits per group (data.json's _contactLimits): the home of the panel allows no more.
            JsonArray limits = data.getAsJsonObject("_contactLimits").getAsJsonArray(legacy(p) ? "legacyHome" : "home");
            // Position i of the limits array is the limit for contacts of Type i. With limits [3,
            // 1], two contacts of Type 1 get 400.
            for (int type = 0; type < limits.size(); type++) {
                int group = type, count = 0;
                // The counting loop uses a copy of type in group, because the lambda-free loop
                // still needs a boxed Integer to compare with the Integer that Json.integer
                // returns.
                for (JsonElement e : contacts) if (Integer.valueOf(group).equals(Json.integer(e.getAsJsonObject(), "Type"))) count++;
                // Contacts whose Type falls beyond the limits array are not counted against any
                // limit.
                if (count > limits.get(type).getAsInt()) throw new Fail(400, "max_contacts_reached", null);
            }
            // The list is stored only after every group has passed, so a refused call leaves the
            // old contacts.
            p.add("_contacts", contacts);
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/GetNotifications", c ->
                out(panel(c, Json.str(c.bodyObject(), "panelId")).getAsJsonArray("_notifications")));
        s.api("POST", "/api/Settings/SetNotificationSetting", c -> {
            JsonObject b = c.bodyObject();
            // The channel is found first and then the event type within it. An unknown one of
            // either gets its own 404 code.
            JsonObject channel = find(panel(c, Json.str(b, "panelId")).getAsJsonArray("_notifications"),
                    o -> o.get("Channel").getAsString().equals(Json.str(b, "channel")), "channel_not_found");
            // Only the Enabled flag of that one event changes.
            find(channel.getAsJsonArray("Events"), o -> o.get("EventType").getAsString().equals(Json.str(b, "eventType")),
                    "event_not_found").add("Enabled", Json.get(b, "enabled"));
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/GetDirections", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            JsonObject o = new JsonObject();
            // Directions are kept under a "_" key but sent out here under the public name
            // Directions, as the value itself.
            o.add("Directions", p.get("_directions"));
            return out(o);
        });
        s.api("POST", "/api/Settings/SetLocationDetails", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            // The call replaces the whole directions value with the one from the body.
            p.add("_directions", Json.get(b, "directions"));
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/GetCodewordStatus", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonObject o = new JsonObject();
            // Only the presence of _codeword is reported. The stored codewords themselves are
            // never sent back.
            o.addProperty("HasCodeword", p.has("_codeword"));
            return out(o);
        });
        s.api("POST", "/api/Settings/SetSecurityQuestion", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "panelId"));
            checkValidationCode(c, p, Json.str(b, "validationCode"));
            JsonObject codeword = new JsonObject();
            codeword.add("alarmCenterCodeword", Json.get(b, "alarmCenterCodeword"));
            codeword.add("customerCodeword", Json.get(b, "customerCodeword"));
            // The codeword object replaces any earlier one as a whole.
            p.add("_codeword", codeword);
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/SetArcDalsaTro", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            p.add("ArcDalsaTro", Json.get(b, "Consent"));
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/GetLockLanguage", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonObject o = new JsonObject();
            o.add("Current", p.get("LockLanguage"));
            o.add("Languages", data.get("lockLanguages"));
            return out(o);
        });
        s.api("GET", "/api/Settings/GetAppUsers", c -> out(panel(c, c.query("panelId")).getAsJsonArray("_appUsers")));
        s.api("POST", "/api/Settings/InviteUser", c -> {
            JsonObject b = c.bodyObject();
            JsonObject p = panel(c, Json.str(b, "PanelId"));
            checkValidationCode(c, p, Json.str(b, "ValidationCode"));
            JsonArray users = p.getAsJsonArray("_appUsers");
            // With _maxAppUsers 4, a fifth invite gets 403 max_app_users_reached.
            if (users.size() >= p.get("_maxAppUsers").getAsInt()) throw new Fail(403, "max_app_users_reached", null);
            JsonObject u = new JsonObject();
            u.addProperty("AppUserId", "AU-" + UUID.randomUUID().toString().substring(0, 8));
            for (String k : new String[]{"FirstName", "LastName", "PhoneNumber"}) u.add(k, Json.get(b, k));
            // InviteUserDto's numbers (SettingsRepository.inviteUser); AppUser reads the group's name
            u.addProperty("AccessGroup", switch (Json.integer(b, "AccessGroup")) {
                case 1 -> "LEGAL_OWNER";
                case 2 -> "ADMIN";
                default -> "USER";
            });
            // Invited users are marked IsInvite and stay marked. No route here turns an invite
            // into an accepted user.
            u.addProperty("IsInvite", true);
            users.add(u);
            return Reply.noContent();
        });
        // SettingsNetworkDataSource as the people screens' ContactsApi: an invite sent again, an invite taken back
        s.api("POST", "/api/Settings/ResendUserInvite", c -> {
            JsonObject u = appUser(c);
            // A missing count is taken as 1, which stands for the original invite, so the first
            // resend stores 2.
            u.addProperty("_invitesSent", (u.has("_invitesSent") ? u.get("_invitesSent").getAsInt() : 1) + 1);
            return Reply.noContent();
        });
        s.api("POST", "/api/Settings/UnInviteUser", c -> {
            JsonObject u = appUser(c);
            // appUser has already found the user on the same panel, so this always removes an
            // entry that exists.
            panel(c, Json.str(c.bodyObject(), "PanelId")).getAsJsonArray("_appUsers").remove(u);
            return Reply.noContent();
        });
    }

    private JsonObject appUser(Call c) {
        JsonObject b = c.bodyObject();
        // The panel and the app user both come from the body. An unknown AppUserId gets 404
        // app_user_not_found.
        return find(panel(c, Json.str(b, "PanelId")).getAsJsonArray("_appUsers"),
                o -> o.get("AppUserId").getAsString().equals(Json.str(b, "AppUserId")), "app_user_not_found");
    }

    private JsonObject panelUsers(JsonObject panel) {
        JsonObject users = panel.getAsJsonObject("_panelUsers");
        // HasAvailableSlots is true while the slot count is below _maxUsers. With a maximum of 8,
        // eight slots make it false.
        users.addProperty("HasAvailableSlots", users.getAsJsonArray("Users").size() < users.get("_maxUsers").getAsInt());
        return users;
    }

    /**
     * Installation booking: SettingsNetworkDataSource's legacy calls and
     * PlannedInstallationNetworkDataSource's, which name the property (the panel here). A booked
     * slot leaves the free list and reads back as the panel's BookedStartDate/BookedEndDate.
     */
    private void registerInstallation(StubServer s) {
        // the legacy calls read camelCase slots (models.TimeSlot) and contacts as AppUsers
        s.api("GET", "/api/Settings/GetInstallationTimeSlots", c -> out(each(panel(c, c.query("panelId")).getAsJsonArray("_timeSlots"),
                slot -> renamed(slot, "id", "Id", "startDate", "StartDate", "endDate", "EndDate", "promBandField", "PromBandField",
                        "promTypeField", "PromTypeField"))));
        // BookTimeSlot reads the panel id from the body, while the newer booking route reads it
        // from the path. Both go through book().
        s.api("POST", "/api/Settings/BookTimeSlot", c -> book(c, Json.str(c.bodyObject(), "PanelId")));
        // Legacy callers get the contacts in AppUser shape, with Id renamed to AppUserId.
        s.api("GET", "/api/Settings/GetPropertyContacts", c -> out(each(panel(c, c.query("panelId")).getAsJsonArray("_propertyContacts"),
                Backend::asAppUser)));
        String property = "/api/vs2/installations/properties/{propertyId}";
        // Property ids are panel ids here, so panel() checks access to the property in the same
        // way as for panels.
        s.api("GET", property + "/timeslots", c -> out(panel(c, c.var("propertyId")).getAsJsonArray("_timeSlots")));
        s.api("POST", property + "/booking", c -> book(c, c.var("propertyId")));
        s.api("GET", property + "/contacts", c -> out(panel(c, c.var("propertyId")).getAsJsonArray("_propertyContacts")));
        s.api("POST", "/api/Settings/InvitePropertyContact", c -> {
            JsonObject b = c.bodyObject();
            JsonArray contacts = panel(c, Json.str(b, "PanelId")).getAsJsonArray("_propertyContacts");
            JsonObject contact = new JsonObject();
            contact.addProperty("Id", "PC-" + UUID.randomUUID().toString().substring(0, 8));
            for (String k : new String[]{"FirstName", "LastName", "PhoneNumber"}) contact.add(k, Json.get(b, k));
            // an administrator of the property, as the older home's Add admin step invites one
            contact.addProperty("AccessGroup", "ADMIN");
            // A newly invited contact is never the property contact until the contact route below
            // chooses it.
            contact.addProperty("IsPropertyContact", false);
            contacts.add(contact);
            return Reply.noContent();
        });
        s.api("POST", "/api/vs2/installations/properties/contact", c -> {
            JsonObject b = c.bodyObject();
            // The id is taken from propertyId, or from PanelId when that is absent. The contact id
            // likewise comes from contactId or Id.
            JsonObject p = panel(c, Json.firstStr(b, "propertyId", "PanelId"));
            JsonObject contact = find(p.getAsJsonArray("_propertyContacts"),
                    o -> o.get("Id").getAsString().equals(Json.firstStr(b, "contactId", "Id")), "contact_not_found");
            // Exactly one contact ends up marked, because every other contact is cleared first.
            for (JsonElement e : p.getAsJsonArray("_propertyContacts")) e.getAsJsonObject().addProperty("IsPropertyContact", false);
            contact.addProperty("IsPropertyContact", true);
            // The chosen contact is also written to the panel in AppUser shape, so GetPanel reads
            // it back as PropertyContact.
            p.add("PropertyContact", asAppUser(contact));
            return Reply.noContent();
        });
    }

    private Reply book(Call c, String panelId) {
        JsonObject b = c.bodyObject();
        JsonObject p = panel(c, panelId);
        // A panel that may not change its installation date gets 400 before any slot is looked at.
        if (!p.get("CanChangeInstallationDate").getAsBoolean()) throw new Fail(400, "installation_date_cannot_be_changed", null);
        JsonArray slots = p.getAsJsonArray("_timeSlots");
        JsonObject slot = find(slots, o -> o.get("Id").getAsString().equals(Json.str(b, "Id")), "time_slot_not_available");
        // A booked slot leaves the free list, so booking the same Id again gets 404
        // time_slot_not_available.
        slots.remove(slot);
        p.add("BookedStartDate", slot.get("StartDate"));
        p.add("BookedEndDate", slot.get("EndDate"));
        return Reply.noContent();
    }

    private JsonObject wifiCall(Call c) {
        JsonObject b = c.bodyObject();
        JsonObject p = panel(c, Json.str(b, "panelId"));
        // The code may come under any of four key names. The one Json.firstStr picks then passes
        // through the usual SMS-or-panel-code check.
        checkValidationCode(c, p, Json.firstStr(b, "smsCode", "pinCode", "userCode", "validationCode"));
        return p;
    }

    private JsonObject plugBySerial(Call c) {
        // Entries without a SerialNo are skipped instead of failing the search.
        return find(panel(c, c.var("panelId")).getAsJsonArray("Evdavo"),
                o -> o.has("SerialNo") && o.get("SerialNo").getAsString().equals(c.var("serial")), "smartplug_not_found");
    }

    private Reply plug(Call c, boolean on) {
        JsonObject p = panel(c, c.var("panelId"));
        // Switching finds the plug by its Id, while timers find it by its SerialNo.
        JsonObject plug = find(p.getAsJsonArray("Evdavo"), o -> o.get("Id").getAsString().equals(c.var("plugId")), "smartplug_not_found");
        plug.addProperty("State", on ? "on" : "off");
        // LastChanged is reset on every call, even when the plug already had that state.
        plug.addProperty("LastChanged", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        addEvent(p, on ? "output_activated" : "output_deactivated", c.user);
        return Reply.noContent();
    }

    private static void removeToken(JsonArray tokens, String token) {
        // The loop walks backwards so that removing an entry does not skip the next one. All
        // entries with this token are removed, and a null token removes none.
        for (int i = tokens.size() - 1; i >= 0; i--) {
            if (tokens.get(i).getAsJsonObject().get("token").getAsString().equals(token)) tokens.remove(i);
        }
    }

    /** A one-page PDF that names the invoice. */
    private static byte[] invoicePdf(JsonObject invoice) {
        // The text names the invoice number, the month and year, and the status, for example
        // "Invoice 42 3/2021 Paid".
        String text = "Invoice " + invoice.get("invoiceNumber").getAsString() + " " + invoice.get("month").getAsString()
                + "/" + invoice.get("year").getAsString() + " " + invoice.get("status").getAsString();
        // Parentheses are removed because they delimit the PDF string literal, and a stray one
        // would end the text early.
        String stream = "BT /F1 14 Tf 72 720 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        // The objects are numbered by their position, 1 to 5, so the references "2 0 R", "3 0 R",
        // "4 0 R" and "5 0 R" depend on this order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is recorded before it is written, which gives the byte position
            // the xref table must point to.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Entry 0 is the required free entry, so the table and /Size count one more than the five
        // objects, giving 6.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        // Each xref line is exactly 20 bytes: a 10-digit offset, a space, "00000", a space, "n", a
        // space and a newline.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // startxref gives the byte position where the xref keyword starts, recorded before it was
        // appended.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // ISO-8859-1 writes one byte per character, so the character counts used for the offsets
        // and for /Length equal the byte counts.
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ---- rules shared by the calls ----

    private Reply arm(Call c, String field, String status, String event) {
        JsonObject b = c.bodyObject();
        JsonObject p = panel(c, Json.str(b, "panelId"));
        // Partial arming needs CanPartialArm on the panel. Without it the call gets 400 before any
        // code is checked.
        if (status.equals("ArmedPartial") && !p.get("CanPartialArm").getAsBoolean()) {
            throw new Fail(400, "partial_arm_not_supported", null);
        }
        // Annex calls need HasAnnex, and they write AnnexStatus while leaving Status as it was.
        if (field.equals("AnnexStatus") && !p.get("HasAnnex").getAsBoolean()) throw new Fail(400, "panel_has_no_annex", null);
        // Quick arm (BrameNiaEnabled): the app arms such a panel without a code; disarming always takes one.
        String code = Json.firstStr(b, "panelCode", "pinCode");
        // Arming a BrameNiaEnabled panel without a code skips the code check. A code that is sent
        // is still checked. Disarming always needs the code.
        boolean quickArm = !status.equals("Disarmed") && (code == null || code.isEmpty()) && p.get("BrameNiaEnabled").getAsBoolean();
        // checkPanelCode counts a wrong code against the panel and throws 403, so a refused call
        // never changes the status.
        if (!quickArm) checkPanelCode(p, code);
        JsonObject st = p.getAsJsonObject("_status");
        st.addProperty(field, status);
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        st.addProperty("StatusTimeUtc", now.toString());
        // PanelTimeZoneOffset is in minutes. An offset of 60 turns 10:15:00 UTC into a local
        // 11:15:00, and ZoneOffset throws for offsets beyond ±18 hours.
        st.addProperty("StatusTime", java.time.LocalDateTime.ofInstant(now,
                java.time.ZoneOffset.ofTotalSeconds(st.get("PanelTimeZoneOffset").getAsInt() * 60)).toString());
        // The status is written even when it is the same as before, so arming an armed panel is
        // accepted and logged again.
        addEvent(p, event, c.user);
        return Reply.noContent();
    }

    private Reply lockOrUnlock(Call c, boolean lock) {
        JsonObject b = c.bodyObject();
        JsonObject p = panel(c, Json.str(b, "panelId"));
        // Lock and unlock always check the panel code, with no quick path, and a wrong code counts
        // as an attempt.
        checkPanelCode(p, Json.str(b, "panelCode"));
        String serial = Json.str(b, "lockSerial");
        JsonObject l = find(p.getAsJsonArray("Locks"), o -> Json.str(o, "Serial").equals(serial), "lock_not_found");
        l.addProperty("Status", lock ? "Locked" : "Unlocked");
        l.addProperty("LastChanged", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        addEvent(p, lock ? "lock" : "unlock", c.user);
        return Reply.noContent();
    }

    private void addEvent(JsonObject panel, String type, JsonObject user) {
        JsonObject e = new JsonObject();
        e.addProperty("EventType", type);
        e.addProperty("Description", type);
        e.addProperty("User", user.get("firstName").getAsString());
        e.addProperty("Channel", "app");
        e.addProperty("Time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        // History is kept newest first. The new event is put in front of a fresh array that
        // replaces the stored one, so the v2 logs return it on page 1.
        JsonArray history = panel.getAsJsonArray("_history");
        JsonArray newest = new JsonArray();
        newest.add(e);
        newest.addAll(history);
        panel.add("_history", newest);
    }

    /** The panel code; wrong codes are 403 (the app reads every Forbidden here as a wrong code). */
    private void checkPanelCode(JsonObject panel, String code) {
        // Wrong attempts are counted per panel id, not per user, so every user of one panel shares
        // the limit.
        String id = panel.get("PanelId").getAsString();
        int max = panel.get("_maxCodeAttempts").getAsInt();
        // the app's spelling of this key (ApiError.mapLeftAsSmsCodeError reads it as too many attempts)
        if (wrongCodes.getOrDefault(id, 0) >= max) throw new Fail(403, "to_many_attempts", null);
        // A null code is always wrong and counts as an attempt.
        if (code == null || !panelCodes(panel).contains(code)) {
            // With _maxCodeAttempts 3, two wrong codes leave the count at 2. A third makes it 3,
            // and from then on even the right code is refused, because the limit test comes first
            // and nothing here lowers the count after that.
            wrongCodes.merge(id, 1, Integer::sum);
            throw new Fail(403, "wrong_pincode", null);
        }
        // A correct code below the limit resets the count to zero.
        wrongCodes.remove(id);
    }

    /** Codes that the panel takes: its own, each person's PIN, each active panel user's code. */
    private static List<String> panelCodes(JsonObject panel) {
        // The list may hold the same code more than once. Callers only test it with contains.
        List<String> codes = new ArrayList<>();
        codes.add(panel.get("_panelCode").getAsString());
        for (JsonElement e : panel.getAsJsonArray("_persons")) {
            String pin = Json.str(e.getAsJsonObject(), "_pin");
            if (pin != null) codes.add(pin);
        }
        for (JsonElement e : panel.getAsJsonObject("_panelUsers").getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            // Inactive slots and slots without a stored code add nothing.
            if (u.get("IsActive").getAsBoolean() && u.has("_code")) codes.add(u.get("_code").getAsString());
        }
        return codes;
    }

    /**
     * Settings and people calls carry a "validationCode": the panel code, or the SMS code the
     * user asked for last. A user whose e-mail is not verified may not use them (403
     * email_not_verified, which the app shows as an operation not permitted).
     */
    private void checkValidationCode(Call c, JsonObject panel, String code) {
        // The e-mail check comes before any code, so an unverified user gets the same 403
        // whichever code is sent.
        if (!c.user.get("emailVerified").getAsBoolean()) throw new Fail(403, "email_not_verified", null);
        // The SMS path is taken only after the user has asked for a code. Until then the user's
        // smsCode is treated as a panel code.
        if (code != null && smsRequested.getOrDefault(username(c), false) && code.equals(c.user.get("smsCode").getAsString())) {
            return;
        }
        // Any code that is not the requested SMS code is tried as a panel code, so a wrong SMS
        // code counts against the panel's wrongCodes rather than wrongSmsCodes.
        checkPanelCode(panel, code);
    }

    private void checkSmsCode(Call c, String code) {
        String user = username(c);
        // Checking before any code has been asked for gets 403
        // expire_date_of_validation_code_has_passed and does not count as an attempt.
        if (!smsRequested.getOrDefault(user, false)) {
            throw new Fail(403, "expire_date_of_validation_code_has_passed", null);
        }
        // The limit is maxSmsAttempts under signIn in data.json. Once reached, a new
        // RequestSMSValidationCode is the only way to try again.
        if (wrongSmsCodes.getOrDefault(user, 0) >= data.getAsJsonObject("signIn").get("maxSmsAttempts").getAsInt()) {
            throw new Fail(403, "sms_code_too_many_attempts", null);
        }
        // A null code never equals the stored code, so it counts as a wrong attempt.
        if (!c.user.get("smsCode").getAsString().equals(code)) {
            wrongSmsCodes.merge(user, 1, Integer::sum);
            throw new Fail(403, "validation_code_is_not_valid", null);
        }
        // A correct code clears the count but leaves smsRequested set.
        wrongSmsCodes.remove(user);
    }

    private void checkNewPin(JsonObject panel, JsonObject person, String pin) {
        // A person's PIN must be exactly PanelCodeLength characters long, a different field from
        // the CodeLength used for panel user slots.
        int length = panel.get("PanelCodeLength").getAsInt();
        // Every character must be a digit, so "12a4" gets 400 invalid_pin_code.
        if (pin == null || pin.length() != length || !pin.chars().allMatch(Character::isDigit)) {
            throw new Fail(400, "invalid_pin_code", null);
        }
        String own = person == null ? null : Json.str(person, "_pin");
        // The person's current PIN may be sent again. Any other code that the panel takes gets 400
        // pin_code_already_in_use.
        if (!pin.equals(own) && panelCodes(panel).contains(pin)) throw new Fail(400, "pin_code_already_in_use", null);
    }

    private JsonObject panelUserCall(Call c, JsonObject b) {
        JsonObject p = panel(c, Json.str(b, "panelId"));
        // The account password is compared exactly with the stored one before the validation code,
        // so a wrong password uses up no code attempt.
        if (!c.user.get("password").getAsString().equals(Json.str(b, "password"))) {
            throw new Fail(403, "wrong_password", null);
        }
        // The same check as the other settings calls, so an unverified e-mail is refused here too.
        checkValidationCode(c, p, Json.str(b, "validationCode"));
        return p;
    }

    private JsonObject panelUser(JsonArray slots, JsonObject b) {
        // Index and Type are compared as ints, unlike the JSON element comparison used by the edit
        // path of AddPanelUser.
        return find(slots, o -> o.get("Index").getAsInt() == Json.integer(b, "index")
                && o.get("Type").getAsInt() == Json.integer(b, "userType"), "panel_user_not_found");
    }

    private JsonObject panelNotArmed(Call c) {
        JsonObject p = panel(c, c.var("panelId"));
        String status = p.getAsJsonObject("_status").get("Status").getAsString();
        // Any status other than "Disarmed", ArmedPartial included, gets 409 with the
        // panel_is_armed problem type. AnnexStatus is not looked at.
        if (!status.equals("Disarmed")) {
            throw new Fail(409, "panel_is_armed", problem("automations/panel_is_armed"));
        }
        return p;
    }

    private JsonObject rule(JsonObject panel, String id) {
        // Rules are found by their string id. An unknown one gets 404 rule_not_found.
        return find(panel.getAsJsonArray("_rules"), o -> id.equals(Json.str(o, "id")), "rule_not_found");
    }

    private JsonObject person(JsonObject panel, String personId) {
        return find(panel.getAsJsonArray("_persons"), o -> Json.str(o, "PersonId").equals(personId), "person_not_found");
    }

    private void ownPerson(Call c) {
        // Refuses with 403 forbidden unless the path's personId is the caller's own.
        if (!c.var("personId").equals(c.user.get("personId").getAsString())) throw new Fail(403, "forbidden", null);
    }

    private JsonObject feedback(String personId) {
        JsonObject all = data.getAsJsonObject("feedback");
        // A person's status is created on first use from a copy of _default, with an empty _sent
        // list. Later calls reuse it.
        if (!all.has(personId)) {
            JsonObject f = all.getAsJsonObject("_default").deepCopy();
            f.add("_sent", new JsonArray());
            all.add(personId, f);
        }
        return all.getAsJsonObject(personId);
    }

    private List<JsonObject> messagesOf(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            // Messages are addressed by their _to field, which holds the username, so each user
            // sees only their own.
            if (m.get("_to").getAsString().equals(username(c))) list.add(m);
        }
        return list;
    }

    /** A panel that the signed-in user may reach; another panel is refused as the app's 403. */
    private JsonObject panel(Call c, String panelId) {
        // A missing panel id gets 400 before anything else is checked.
        if (panelId == null) throw new Fail(400, "panel_id_missing", null);
        boolean allowed = false;
        // The loop runs over every listed id without stopping early. allowed is true if any of
        // them matches.
        for (JsonElement id : c.user.getAsJsonArray("panels")) allowed |= id.getAsString().equals(panelId);
        // Access is checked before existence, so an id the user does not have gets 403 even when
        // no such panel exists.
        if (!allowed) throw new Fail(403, "no_access_to_panel", null);
        // An id the user does have but that is missing from data.json gets 404 panel_not_found.
        return find(data.getAsJsonArray("panels"), o -> o.get("PanelId").getAsString().equals(panelId), "panel_not_found");
    }

    /**
     * The temperature form of average, reading the Temperature field.
     */
    private static double average(JsonArray temperatures, Predicate<JsonObject> which) {
        return average(temperatures, "Temperature", which);
    }

    private static double average(JsonArray temperatures, String field, Predicate<JsonObject> which) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : temperatures) {
            JsonObject t = e.getAsJsonObject();
            if (which.test(t)) {
                // Values are parsed from their string form, so numbers and numeric strings both
                // count.
                sum += Double.parseDouble(t.get(field).getAsString());
                n++;
            }
        }
        // The result is rounded to one decimal. 20.0, 21.0 and 21.5 average to 20.8333, and
        // rounding 208.33 gives 20.8. No matching entry gives 0.
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** Averages by section, or by place (room) within a section, from the panel's sensors. */
    private static JsonObject averages(JsonObject panel, boolean places) {
        // The temperature form, reading the Temperatures list and its Temperature field.
        return averages(panel, "Temperatures", "Temperature", places);
    }

    /**
     * Groups one list of devices by section or by place and averages each group over the whole
     * list. The humidity routes pass their own list and field.
     */
    private static JsonObject averages(JsonObject panel, String list, String field, boolean places) {
        JsonArray temperatures = panel.getAsJsonArray(list);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : temperatures) {
            JsonObject t = e.getAsJsonObject();
            // Grouping by place uses _placeId, and grouping by section uses _sectionKey.
            String key = places ? t.get("_placeId").getAsString() : t.get("_sectionKey").getAsString();
            // The first device of each group fixes the group's names and its order in the reply.
            // Later devices of that group only count in its average.
            if (groups.containsKey(key)) continue;
            JsonObject a = new JsonObject();
            a.add("Name", places ? t.get("_placeName") : t.get("_sectionName"));
            a.add("Key", places ? t.get("_placeKey") : t.get("_sectionKey"));
            // Sections have no index of their own, so they always report 0.
            a.add("Index", places ? t.get("_placeIndex") : new JsonPrimitive(0));
            a.add("SectionKey", t.get("_sectionKey"));
            // The key becomes AverageTemperature or AverageHumidity, with one decimal as computed
            // by average.
            a.addProperty("Average" + field, average(temperatures, field, o -> key.equals(
                    places ? o.get("_placeId").getAsString() : o.get("_sectionKey").getAsString())));
            // Only temperature groups carry an Id: the place id for a place, and a null element
            // for a section. Humidity groups have no Id key.
            if (field.equals("Temperature")) a.add("Id", places ? t.get("_placeId") : null);
            groups.put(key, a);
        }
        JsonArray result = new JsonArray();
        groups.values().forEach(result::add);
        JsonObject o = new JsonObject();
        o.add("Averages", result);
        return o;
    }

    /**
     * The lanredex shape: {"sections": [{name, key, [rooms|places]: [{name, roomId, key, floorKey, index,
     * components}]}]}, floors by the devices' _sectionKey (named by their _sectionName), rooms by their _placeId;
     * with [field], each floor and room has its "average<field>" (temperatures whole degrees, humidity as text).
     */
    private static JsonObject property(JsonArray devices, String rooms, String field, java.util.function.Function<JsonObject, JsonObject> device) {
        // Both maps keep the order in which keys are first seen, so floors and rooms appear in the
        // order of their first device.
        Map<String, JsonObject> floors = new LinkedHashMap<>();
        Map<String, JsonObject> places = new LinkedHashMap<>();
        for (JsonElement e : devices) {
            JsonObject d = e.getAsJsonObject();
            String floorKey = d.get("_sectionKey").getAsString();
            // Each floor is created on first sight. Its key and name are written again for every
            // device, so the last device's _sectionName wins.
            JsonObject floor = floors.computeIfAbsent(floorKey, k -> new JsonObject());
            floor.addProperty("key", floorKey);
            // Devices that share a floor are expected to carry the same _sectionName. If they
            // differ, the last one decides the name.
            floor.add("name", d.get("_sectionName"));
            if (!floor.has(rooms)) floor.add(rooms, new JsonArray());
            // A place is created once, by the first device with that _placeId, and joins that
            // device's floor. A later device with the same id but another floor still lands in the
            // first floor's place.
            JsonObject place = places.computeIfAbsent(d.get("_placeId").getAsString(), id -> {
                JsonObject o = renamed(d, "name", "_placeName", "key", "_placeKey", "index", "_placeIndex");
                o.addProperty("roomId", id);
                o.addProperty("floorKey", floorKey);
                o.add("components", new JsonArray());
                // The place is added to the floor's array when it is created, so rooms keep the
                // order in which they first appear.
                floor.getAsJsonArray(rooms).add(o);
                return o;
            });
            // Every device, including the first, is added to its place's components after being
            // reshaped by the given function.
            place.getAsJsonArray("components").add(device.apply(d));
        }
        if (field != null) {
            // A floor's average covers every device with its _sectionKey, and a place's average
            // covers every device with its _placeId.
            floors.forEach((key, floor) -> floor.add("average" + field, averageOf(devices, field, o -> key.equals(o.get("_sectionKey").getAsString()))));
            places.forEach((id, place) -> place.add("average" + field, averageOf(devices, field, o -> id.equals(o.get("_placeId").getAsString()))));
        }
        JsonArray sections = new JsonArray();
        floors.values().forEach(sections::add);
        JsonObject o = new JsonObject();
        o.add("sections", sections);
        return o;
    }

    /**
     * Formats an average for the lanredex shape depending on the field.
     */
    private static JsonPrimitive averageOf(JsonArray devices, String field, Predicate<JsonObject> which) {
        double v = average(devices, field, which);
        // Temperatures are rounded to whole degrees, so 20.8 gives 21. Other fields become plain
        // text without trailing zeros, so 45.0 gives "45" and 45.5 gives "45.5".
        return field.equals("Temperature") ? new JsonPrimitive(Math.round(v))
                : new JsonPrimitive(java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString());
    }

    /** An object of the [from]'s values under other names: pairs of (name, key in from); keys it lacks are left out. */
    private static JsonObject renamed(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        // Names come in pairs of public name and source key. renamed(d, "label", "Label") gives
        // {"label": d's Label}, and an odd last name would throw when its pair is read.
        for (int i = 0; i < names.length; i += 2) if (from.has(names[i + 1])) o.add(names[i], from.get(names[i + 1]));
        return o;
    }

    /** A panel that opens the older home (the app's Panel.isLegacy). */
    private static boolean legacy(JsonObject panel) {
        // True only when Capabilities contains the string "UseLegacyHomeScreen". A panel without
        // Capabilities is not legacy.
        return panel.has("Capabilities") && panel.getAsJsonArray("Capabilities").contains(new JsonPrimitive("UseLegacyHomeScreen"));
    }

    /** A property contact as the app's AppUser reads it (the panel's PropertyContact, the legacy contacts list). */
    private static JsonObject asAppUser(JsonObject contact) {
        // The only key renamed is Id, which becomes AppUserId. Keys the contact lacks, such as
        // IsPropertyContact on seeded contacts, are left out.
        return renamed(contact, "AppUserId", "Id", "FirstName", "FirstName", "LastName", "LastName", "PhoneNumber", "PhoneNumber",
                "AccessGroup", "AccessGroup", "IsPropertyContact", "IsPropertyContact");
    }

    /**
     * Applies map to each element in order and returns a new array. Non-object elements make
     * getAsJsonObject throw.
     */
    private static JsonArray each(JsonArray list, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(map.apply(e.getAsJsonObject()));
        return a;
    }

    /**
     * The base is joined to the name as is, so a base "B/" and the name "x" give "B/x". Any
     * separator must already end the base.
     */
    private String problem(String name) {
        return data.get("problemTypeBase").getAsString() + name;
    }

    /** The lock sound level's name as the app reads it, from the number LockSettingsDto sends. */
    private static String soundLevelName(Integer value) {
        // Maps 0, 1 and 2 to names. Any other number gives "UNKNOWN", and the one caller passes
        // this only after checking for null.
        return switch (value) {
            case 0 -> "DISABLED";
            case 1 -> "LOW";
            case 2 -> "HIGH";
            default -> "UNKNOWN";
        };
    }

    /** A customer who may sign up (data.json customers), by customer number. */
    private JsonObject customer(String customerNumber) {
        // The search runs over the customers still in data.json, so a customer who has finished
        // sign-up is no longer found.
        return find(data.getAsJsonArray("customers"), o -> o.get("customerNumber").getAsString().equals(customerNumber), "customer_not_found");
    }

    /**
     * Null gives "", and every non-digit is removed, so "+47 12-34" gives "471234".
     */
    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /**
     * The username is the user's e-mail, the key used for the SMS maps and for message addressing.
     */
    private static String username(Call c) {
        return c.user.get("username").getAsString();
    }

    /**
     * Each name adds its first character, or nothing when it is empty.
     */
    private static String initials(String first, String last) {
        return (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1));
    }

    /** The door or window under [tree] (floors, rooms, devices) whose Id or Serial is [id], or null. */
    private static JsonObject entrance(JsonElement tree, String id) {
        // A null tree or id finds nothing, which lets SetChime answer 404.
        if (tree == null || id == null) return null;
        // The search is depth-first in document order, and the first object whose id or serial
        // matches is returned.
        if (tree.isJsonArray()) {
            for (JsonElement e : tree.getAsJsonArray()) {
                JsonObject found = entrance(e, id);
                if (found != null) return found;
            }
        } else if (tree.isJsonObject()) {
            JsonObject o = tree.getAsJsonObject();
            // Only the lowercase keys "id" and "serial" are compared, as strings.
            if (id.equals(Json.str(o, "id")) || id.equals(Json.str(o, "serial"))) return o;
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                // The search goes down only through arrays held by an object. An object nested
                // directly under another is not searched.
                if (e.getValue().isJsonArray()) {
                    JsonObject found = entrance(e.getValue(), id);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first match in list order, or throws a Fail with 404 and the given code when
     * nothing matches.
     */
    private static JsonObject find(JsonArray list, Predicate<JsonObject> which, String notFound) {
        for (JsonElement e : list) {
            if (which.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        // The 404 carries the caller's own error code, such as lock_not_found, so each route
        // reports what it could not find.
        throw new Fail(404, notFound, null);
    }

    /** The reply body: a copy without the stand-in's own "_" keys. */
    static Reply out(JsonElement value) {
        // Every JSON reply of the routes goes through here, except those built directly with
        // Reply.json, like the translations.
        return Reply.json(strip(value));
    }

    static JsonElement strip(JsonElement value) {
        // A missing value becomes a JSON null, so out(null) still sends valid JSON.
        if (value == null) return com.google.gson.JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) a.add(strip(e));
            return a;
        }
        if (value.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                // Keys starting with "_" are dropped at every depth, including inside objects
                // within arrays. Values a route has moved to a public name still go out.
                if (!e.getKey().startsWith("_")) o.add(e.getKey(), strip(e.getValue()));
            }
            return o;
        }
        // Primitives and JSON null are returned as they are. Only arrays and objects are rebuilt.
        return value;
    }
}
