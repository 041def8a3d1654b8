/*
 * Takes batches of JSON arrays and flattens them into one array whose elements refer to each other
 * by index. It resolves those indices in place, then sends the first object found, as an ADD_EVENT
 * message, to the capture method for its event type. rebuildMessage only queues
 * reconstructMessages on the executor; that calls handleMessage, which calls the private capture
 * methods. Network requests and responses are paired through pendingRequests by reqId, so a
 * request must be handled before its response. Each of these methods catches Throwable, logs it
 * and sends error telemetry, so a malformed message is dropped instead of thrown to the caller.
 */
package com.bravemex.core;

import com.bravemex.core.network.IRequestBuilder;
import com.bravemex.core.network.IResponseBuilder;
import com.bravemex.core.util.NamedThreadFactory;
import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import lr.Shared$Event;
import lr.core.Core$Exception;
import lr.utils.Utils$Value;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds serialized messages and forwards the events they carry to BraveMex
 */
public abstract class MessageReceiverHelper {
    private final static Logger logger = new TaggedLogger("message-receiver-helper");
    /**
     * Response builders returned when a request is captured, keyed by reqId, waiting for the
     * matching response; they are only touched from code reached through executor tasks.
     */
    private final static Map pendingRequests = new HashMap();
    /**
     * Rebuilding and dispatch run here instead of on the thread that calls rebuildMessage.
     */
    private final static ExecutorService executor = NamedThreadFactory.singleThreadExecutor("MessageReceiverHelper");

    /**
     * Each element of messagesRaw must be a JSONArray; otherwise the cast fails and the whole list
     * is logged and dropped by the catch below.
     */
    private static void reconstructMessages(List messagesRaw) {
        try {
            // Batches are joined in list order, so an index counts positions across all batches:
            // for batches [a,b] and [c], c has index 2.
            JSONArray flatJSONArray = new JSONArray();
            for (Object batchObject : messagesRaw){
                JSONArray batchArray = (JSONArray) batchObject;
                for (int i = 0; i < batchArray.length(); i++) {
                    flatJSONArray.put(batchArray.get(i));
                }
            }

            List jsonObjects = new ArrayList<JSONObject>();
            List jsonArrays = new ArrayList<JSONArray>();

            // Only top-level containers are collected; nested ones are resolved too, because the
            // values put in are these same instances, which are each patched in turn whatever the
            // order.
            for(int index = 0; index < flatJSONArray.length(); index++){
                Object obj = flatJSONArray.opt(index);
                if(obj instanceof JSONObject){
                    jsonObjects.add(obj);
                }else if (obj instanceof  JSONArray){
                    jsonArrays.add(obj);
                }
            }

            // integer values are indices into the flattened array and are replaced by the element they point to
            for (Object _jsonObject: jsonObjects) {
                JSONObject jsonObject = (JSONObject) _jsonObject;
                Iterator<String> it = jsonObject.keys();

                while(it.hasNext()){
                    String key = it.next();
                    // optInt yields -1 for values that are neither numbers nor numeric strings, so
                    // those stay as they are. Example: flat [{"type":1,"event":2}, "ADD_EVENT",
                    // {...}] turns "type" into "ADD_EVENT" and "event" into the object at index 2.
                    // An index outside the array makes get throw and drops the whole message.
                    Object potentialIndex = jsonObject.optInt(key, -1);
                    if((int)potentialIndex != -1){
                        jsonObject.put(key, flatJSONArray.get((int)potentialIndex));
                    }
                }
            }

            for(Object array: jsonArrays){
                JSONArray jsonArray = (JSONArray) array;
                for (int index = 0; index < jsonArray.length(); index++){
                    // Array slots follow the same rule as object values: numeric slots are
                    // indices, anything else is kept.
                    Object potentialIndex = jsonArray.optInt(index, -1);
                    if((int)potentialIndex != -1){
                        jsonArray.put(index, flatJSONArray.get((int)potentialIndex));
                    }
                }
            }

            // The root message is the first object in flattened order; with no objects, get(0)
            // throws and the catch logs it.
            handleMessage((JSONObject) jsonObjects.get(0));

        } catch (Throwable e) {
            logger.error("Error while rebuilding message", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    private static void handleMessage(JSONObject data) {
        try {
            // event is read before type is checked, so a message without an event object fails
            // here whatever its type.
            JSONObject event = data.getJSONObject("event");
            String type = data.getString("type");
            switch(type) {
                case "ADD_EVENT":
                    String eventType = event.getString("type");
                    JSONObject eventData = event.getJSONObject("data");
                    switch (eventType) {
                        case "lr.network.RequestEvent":
                            JSONObject request = eventData.getJSONObject("request");
                            captureRequestEvent(eventData.getString("reqId"), request);
                            break;
                        case "lr.network.ResponseEvent":
                            JSONObject response = eventData.getJSONObject("response");
                            captureResponseEvent(eventData.getString("reqId"), response);
                            break;
                        case "lr.core.LogEvent":
                            JSONArray args = eventData.getJSONArray("args");
                            captureLogEvent(eventData.getString("level"),args);
                            break;
                        case "lr.core.Exception":
                            // An absent exceptionType, or the value MESSAGE, goes to
                            // captureMessageEvent, which reads message and options instead of the
                            // error fields.
                            if (eventData.has("exceptionType") && !eventData.getString("exceptionType").equals("MESSAGE")){
                                captureException(eventData.getString("errorMessage"),
                                        eventData.getString("errorType"),
                                        eventData.getString("exceptionType"),
                                        eventData.getJSONArray("stackTrace"));
                            } else {
                                captureMessageEvent(
                                        eventData.getString("message"),
                                        eventData.getJSONObject("options"));
                            }
                            break;
                        case "lr.redux.ReduxAction":
                            captureReduxActionEvent(eventData.getJSONObject("reduxData"));
                            break;
                        case "lr.redux.InitialState":
                            captureReduxInitialStateEvent(eventData.getJSONObject("reduxData"));
                            break;
                        default:
                            // Unknown types are only logged; nothing is forwarded.
                            logger.warn("unexpected event type " + data);
                    }
                    break;
                default:
                    logger.warn("unexpected message type " + data);
            }
        } catch (Throwable e) {
            logger.error("Error while parsing message", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    public static void captureException(String errorMessage, String errorType, String exceptionType, JSONArray stackTrace){
        try {
            // The event is built inside the task given to PostInitializationTasks.run, which
            // supplies the core instance and a second argument that is passed on to addEvent.
            PostInitializationTasks.run((core, dashboardProjectIDFromPreviousSessionCache) -> {
                // The String hash of the message is stored as text in the hash code field and is
                // also the key passed to core.getExceptionCount.
                int hashCode = errorMessage.hashCode();
                Core$Exception.Builder builder = Core$Exception.newBuilder();
                switch (exceptionType) {
                    case "ANDROID":
                        builder.setExceptionType(Core$Exception.ExceptionType.ANDROID);
                        break;
                    case "WINDOW":
                        builder.setExceptionType(Core$Exception.ExceptionType.WINDOW);
                        break;
                    case "UNHANDLED_REJECTION":
                        builder.setExceptionType(Core$Exception.ExceptionType.UNHANDLED_REJECTION);
                        break;
                    case "CONSOLE":
                        builder.setExceptionType(Core$Exception.ExceptionType.CONSOLE);
                        break;
                    case "MESSAGE":
                        builder.setExceptionType(Core$Exception.ExceptionType.MESSAGE);
                        break;
                    default:
                        // Unknown exceptionType strings leave the exception type at its default
                        // instead of failing the capture.
                        break;
                }
                builder.setErrorType(errorType)
                        .setMessage(Utils$Value.newBuilder().setArson(errorMessage))
                        .setHashCode(String.valueOf(hashCode))
                        .setCount(core.getExceptionCount(hashCode))
                        .setRelease(core.getRelease());
                ArrayList stackFrames = new ArrayList();
                if (stackTrace != null) {
                    // A frame that is not a JSON object ends parsing in the empty catch below;
                    // frames built before it are kept and sent.
                    try{
                        for (int i = 0; i < stackTrace.length(); i ++) {
                            JSONObject frame = stackTrace.getJSONObject(i);
                            // -1 and the empty string mark missing fields, which are left unset
                            // instead of written; a frame with none of them still adds an empty
                            // frame.
                            int lineNumber = frame.optInt("lineNumber", -1);
                            int columnNumber = frame.optInt("columnNumber", -1);
                            String fileName = frame.optString("fileName", "");
                            String functionName = frame.optString("functionName", "");
                            Shared$Event.StackFrame.Builder stackFrameBuilder = Shared$Event.StackFrame.newBuilder();
                            if(lineNumber >= 0){
                                stackFrameBuilder.setLineNumber(lineNumber);
                            }
                            if(columnNumber >= 0){
                                stackFrameBuilder.setColumnNumber(columnNumber);
                            }
                            if(!fileName.equals("")){
                                stackFrameBuilder.setFileName(fileName);
                            }
                            if(!functionName.equals("")){
                                stackFrameBuilder.setFunctionName(functionName);
                            }
                            Shared$Event.StackFrame stackFrame = stackFrameBuilder.build();
                            stackFrames.add(stackFrame);
                        }
                    } catch(JSONException e){

                    }
                }
                // The overload taking frames is used only when at least one frame was built; a
                // null or empty stackTrace uses the one without.
                if(stackFrames.size() > 0){
                    core.addEvent(EventType.Exception, builder, stackFrames, dashboardProjectIDFromPreviousSessionCache);
                }else{
                    core.addEvent(EventType.Exception, builder, dashboardProjectIDFromPreviousSessionCache);
                }
            });
        } catch (Throwable e) {
            logger.error("Error during captureException call", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }
    
    /**
     * Only queues the work and returns; failures appear in logs and telemetry, not to the caller.
     */
    public static void rebuildMessage(List event) {
        executor.submit(() -> reconstructMessages(event));
    }

    /**
     * Only the tags and extra option objects are read; other keys are ignored. Each value becomes
     * text via toString, so 5 becomes "5" and a nested object its JSON text.
     */
    private static void captureMessageEvent(String message, JSONObject options) {
        try {
            CaptureMessageBuilder builder = new CaptureMessageBuilder(message);
            Iterator<String> it = options.keys();
            while(it.hasNext()){
                String key = it.next();
                if(key.equals("tags") || key.equals("extra")){
                    JSONObject tagsExtra = options.getJSONObject(key);
                    Iterator<String> itTagsExtra = tagsExtra.keys();
                    while(itTagsExtra.hasNext()){
                        String innerKey = itTagsExtra.next();
                        Object value = tagsExtra.get(innerKey);
                        String valueStr = value.toString();
                        if(key.equals("tags")){
                            builder.putTag(innerKey, valueStr);
                         }else{
                            builder.putExtra(innerKey, valueStr);
                         }
                    }
                }
            }
            SDK.captureMessage(builder);
        } catch (Throwable e) {
            logger.error("Error during captureMessage call", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    private static void captureReduxActionEvent(JSONObject args) {
        try {
            // storeId, duration, stateDelta and action are required and a missing one drops the
            // action; count is optional and defaults to 0.
            int storeId = args.getInt("storeId");
            int count = 0;
            if(args.has("count")){
                count = args.getInt("count");
            }
            // The JSON double is narrowed to float for captureReduxAction.
            float duration = (float)args.getDouble("duration");
            String stateDelta = args.getString("stateDelta");
            String action = args.getString("action");

            // With no core instance the action is dropped without a log entry.
            BraveMexCore sdk = BraveMexCore.maybeGetInstance();
            if (sdk != null) {
                sdk.captureReduxAction(storeId, count, duration, stateDelta, action);
            }
        } catch (Throwable e) {
            logger.error("Error during capture of lr.redux.ReduxAction event", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    private static void captureLogEvent(String level, JSONArray args) {
        try {
            List list = new ArrayList<String>();

            for (int index = 0; index < args.length(); index++){
                // Entries for which opt returns null are skipped; every other entry, whatever its
                // JSON type, is added as its toString text.
                if(args.opt(index) != null){
                    list.add(args.get(index).toString());
                }
            }

            BraveMexCore sdk = BraveMexCore.maybeGetInstance();
            if (sdk != null) {
                sdk.captureReactNativeLog(level, list);
            }
        } catch (Throwable e) {
            logger.error("Error while adding log" , e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    private static void captureReduxInitialStateEvent(JSONObject args) {
        try {
            int storeId = args.getInt("storeId");
            String state = args.getString("state");
            BraveMexCore sdk = BraveMexCore.maybeGetInstance();
            if (sdk != null) {
                sdk.captureReduxInitialState(storeId, state);
            }
        } catch (Throwable e) {
            logger.error("Error during captureReduxInitialState call", e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    /**
     * url is required; without it getString throws, no builder is stored, and a later response for
     * this reqId finds nothing.
     */
    private static void captureRequestEvent(String reqId, JSONObject request) {
        try {
            IRequestBuilder builder = SDK.newRequestBuilder()
                    .setUrl(request.getString("url"));

            // A body that is not an object makes getJSONObject throw and drops the request; an
            // object without arson is ignored.
            if (request.has("body") && !request.isNull("body")) {
                JSONObject body = request.getJSONObject("body");
                if (body != null && body.has("arson")) {
                    builder.setArsonBody(body.getString("arson"));
                }
            }

            if (request.has("method")) {
                builder.setMethod(request.getString("method"));
            }

            if (request.has("headers") && !request.isNull("headers")) {
                JSONObject headers = request.getJSONObject("headers");
                Iterator keysIterator = headers.keys();
                while (keysIterator.hasNext()) {
                    String key = (String)keysIterator.next();
                    String value = headers.getString(key);
                    builder.putHeader(key, value);
                }
            }

            // capture on the request builder yields the response builder, which waits here until
            // captureResponseEvent takes it; a repeated reqId replaces the earlier waiting
            // builder.
            IResponseBuilder respBuilder = builder.capture();
            pendingRequests.put(reqId, respBuilder);
        } catch (Throwable e) {
            logger.error("Error while capturing network request" , e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }

    private static void captureResponseEvent(String reqId, JSONObject response) {
        try {
            // remove lets each pending request be answered once: a second response with the same
            // reqId, or one with no prior request, finds null and is ignored.
            IResponseBuilder builder = (IResponseBuilder)pendingRequests.remove(reqId);
            if (builder != null) {
                // statusCode, duration, body and headers are each optional; only the fields
                // present are set before capture.
                if (response.has("statusCode")) {
                    builder.setStatusCode(response.getInt("statusCode"));
                }
                if (response.has("duration")) {
                    builder.setDuration(response.getDouble("duration"));
                }
                if (response.has("body") && !response.isNull("body")) {
                    JSONObject body = response.getJSONObject("body");
                    if (body != null && body.has("arson")) {
                        builder.setArsonBody(body.getString("arson"));
                    }
                }
                if (response.has("headers") && !response.isNull("headers")) {
                    JSONObject headers = response.getJSONObject("headers");
                    Iterator keysIterator = headers.keys();
                    while (keysIterator.hasNext()) {
                        String key = (String)keysIterator.next();
                        String value = headers.getString(key);
                        builder.putHeader(key, value);
                    }
                }
                // If any field above throws, the catch skips this call, so nothing is captured,
                // and the builder has already left the map.
                builder.capture();
            }
        } catch (Throwable e) {
            logger.error("Error while capturing network response" , e);
            TelemetryReporter.sendErrorTelemetry(e);
        }
    }
}
