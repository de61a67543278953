/*
 * Decodes a binary reply with the channel's codec and passes the result to the reply handler. A
 * RuntimeException from decoding or from the handler is logged, not thrown.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class MessageReplyHandler implements MessageListener {
    public final ProxyConfig channel;
    public final ReplyHandler handler;

    public MessageReplyHandler(ProxyConfig bmc, ReplyHandler replyHandler) {
        this.channel = bmc;
        handler = replyHandler;
    }

    @Override
    public final void handleReply(ByteBuffer bb) {
        ProxyConfig bmc = channel;
        try {
            Object reply = ((MessageDecoder)bmc.codec).decode(bb);
            this.handler.onReply(reply);
        } catch (RuntimeException exception) {
            StringBuilder sb = new StringBuilder();
            // The log tag is "BasicMessageChannel#" followed by the channel name, so the failing
            // channel can be told apart from others.
            sb.append("BasicMessageChannel#");
            sb.append((String)bmc.name);
            Log.e(sb.toString(), "Failed to handle message reply", exception);
        }
    }
}
