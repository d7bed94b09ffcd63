/*
 * Answers bridge messages by switching on a command code fixed at construction, so one handler
 * instance serves one kind of request. Some commands reply at once with a JSON result: a success
 * flag, a CRC-32, a SHA-1 or a list of UUIDs. Others hand work to ViewUtils for posting or to its
 * executor. One routes an event payload into the stream store by matching its request type against
 * the current manifest. Commands that only change state or schedule work send no reply from here.
 */
package app.bridge;

import android.content.ContentValues;

import crypto.Hashing;
import logging.Log2;
import json.ResultUtils;
import binding.AdjustMenuBinding;
import action.DelayedAction;
import keys.ProvidedKey;
import core.AdContext;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

/**
 * Each instance is bound to one command value: values 0 through 8 have their own branch, and any
 * other value submits a ReplyTask with mode 1 to the shared executor.
 */
public final class CommandHandler implements MessageHandler {
    public final int command;

    public CommandHandler(int command) {
        this.command = command;
    }

    @Override
    public final void handle(AdMessage message) {
        // hash stays null unless the SHA-1 in command 5 succeeds, and entry stays null unless
        // command 2 finds a stream; index is the loop counter shared by commands 4 and 6.
        String hash = null;
        StreamEntry entry = null;
        int index = 0;
        switch (this.command) {
            case 0: {
                JsonParams result = new JsonParams();
                ResultUtils.addBoolean(result, "success", true);
                message.reply(result).send();
                return;
            }
            case 1: {
                ViewUtils.post(new ReplyTask(message, 0));
                return;
            }
            case 2: {
                StreamManager manager = StreamManager.getInstance();
                // Events that arrive before a manifest is loaded are dropped silently, as are
                // messages without params or payload.
                if ((StreamManifest) manager.manifest != null) {
                    JsonParams params = message.params;
                    if (params != null) {
                        JsonParams payload = params.getObject("payload");
                        if (payload != null) {
                            String requestType = payload.getString("request_type");
                            StreamManifest manifest = (StreamManifest) manager.manifest;
                            manifest.getClass();
                            // An empty request type skips matching, leaving entry null so nothing
                            // is stored. Streams are tried in manifest order, and within a stream
                            // keys before aliases; with stream A having alias "open" and a later
                            // stream B having key "open", request "open" picks A.
                            if (!requestType.isEmpty()) {
                                // Take the first stream whose keys or aliases contain the request type.
                                streamLoop:
                                for (StreamEntry stream : (ArrayList<StreamEntry>) manifest.streams) {
                                    String[] keys = stream.keys;
                                    int keyCount = keys.length;
                                    int keyIndex = 0;
                                    while (true) {
                                        if (keyIndex >= keyCount) {
                                            String[] aliases = stream.aliases;
                                            int aliasCount = aliases.length;
                                            int aliasIndex = 0;
                                            while (true) {
                                                if (aliasIndex >= aliasCount) {
                                                    // Neither keys nor aliases matched, so move on to
                                                    // the next stream; entry is assigned only after a
                                                    // break out of the key loop.
                                                    continue streamLoop;
                                                }
                                                if (requestType.equals(aliases[aliasIndex])) {
                                                    break;
                                                }
                                                aliasIndex++;
                                            }
                                            break;
                                        }
                                        if (requestType.equals(keys[keyIndex])) {
                                            break;
                                        }
                                        keyIndex++;
                                    }
                                    entry = stream;
                                    break;
                                }
                            }
                            if (entry != null) {
                                // The insert runs before onInsert, and pending is cleared only
                                // when both complete without throwing.
                                try {
                                    ContentValues values = StreamManager.buildValues(payload, entry);
                                    StreamStore.getInstance().insert(entry.tableName, values);
                                    StreamStore.getInstance().onInsert(entry, values);
                                    manager.pending = false;
                                } catch (NumberFormatException | NullPointerException ex) {
                                    Throwable error = ex;
                                    error.printStackTrace();
                                    String prefix = "Error parsing event:" + requestType + " ";
                                    String json = payload.toString();
                                    String schemaVersion = "Schema version: " + ((StreamManifest) manager.manifest).version + " ";
                                    Log2.write(prefix + json + schemaVersion + " e: " + error.toString(), 0, 1, true);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // The level is stored in a static field, so the change applies process-wide rather
                // than to this message only.
                Holder.defaultPrintLevel = message.params.getInt("level");
                return;
            }
            case 4: {
                JsonParams result = new JsonParams();
                String data = message.params.getString("data");
                ThreadPoolExecutor executor = ViewUtils.executor;
                CRC32 crc = new CRC32();
                int length = data.length();
                // CRC32.update(int) uses only the low eight bits of its argument, so each char
                // contributes one byte; for ASCII text this equals the CRC of the string's bytes.
                for (; index < length; index++) {
                    crc.update(data.charAt(index));
                }
                // The unsigned 32-bit checksum is narrowed to int, so values at or above 2^31
                // arrive negative, e.g. 0xFFFFFFFF becomes -1.
                ResultUtils.addInt((int) crc.getValue(), "crc32", result);
                message.reply(result).send();
                return;
            }
            case 5: {
                JsonParams result = new JsonParams();
                String data = message.params.getString("data");
                ThreadPoolExecutor executor = ViewUtils.executor;
                try {
                    // Any failure is swallowed and leaves hash null, so the reply still goes out
                    // with a null sha1 value.
                    hash = Hashing.sha1Hex(data);
                } catch (Exception ex) {
                }
                ResultUtils.addString(result, "sha1", hash);
                message.reply(result).send();
                return;
            }
            case 6: {
                int number = message.params.getInt("number");
                JsonParams result = new JsonParams();
                ThreadPoolExecutor executor = ViewUtils.executor;
                AdjustMenuBinding uuids = new AdjustMenuBinding(20);
                // A number of zero or less skips the loop and replies with an empty list.
                for (; index < number; index++) {
                    uuids.add(ViewUtils.randomUuid());
                }
                ResultUtils.addList(result, "uuids", uuids);
                message.reply(result).send();
                return;
            }
            case 7: {
                StreamManager.getInstance().enqueue(new ProvidedKey(5), -1L);
                return;
            }
            case 8: {
                JsonParams params = message.params;
                String type = params.getString("type");
                String text = params.getString("message");
                // Type and message text are passed through unchecked, and the action runs through
                // ViewUtils.post rather than inside this call.
                ViewUtils.post(new DelayedAction(20, type, text, false));
                return;
            }
            default: {
                ReplyTask task = new ReplyTask(message, 1);
                // If the executor refuses the task, the failure is logged and AdjustListener is
                // notified, and this path sends no reply.
                if (!ViewUtils.trySubmit(ViewUtils.executor, task)) {
                    AdContext.getController().getLogger().log("Error retrieving device info, disabling AdColony.", 0, 0, true);
                    AdjustListener.notifyFailure();
                }
                return;
            }
        }
    }
}
