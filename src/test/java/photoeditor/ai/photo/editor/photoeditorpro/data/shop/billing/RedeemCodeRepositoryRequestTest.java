/*
 * Tests of RedeemCodeRepository$requestInternal$2$1, the callback that resumes a waiting coroutine
 * with a redeem result. Code 200 gives RedeemResultSuccess, and any other code gives
 * RedeemResultFailed. A blank or non-JSON body, or a network error, gives RedeemResultError. A
 * caller that is no longer active is not resumed. The caller is a dynamic proxy that records each
 * resumeWith argument in results, so the list order follows the order of the calls.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.shop.billing;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RedeemResultError;
import unnamed.RedeemResultFailed;
import unnamed.RedeemResultSuccess;

// Issue 12 (pro): the server's answer to a redeem code decides success (code 200), refusal (other code) or error.
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeRepositoryRequestTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    /** The waiting caller: records what it is resumed with. */
    private CancellableContinuation caller(boolean active) {
        // The proxy answers only isActive and resumeWith. Any other method call on the
        // continuation throws UnsupportedOperationException and fails the test.
        return (CancellableContinuation) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CancellableContinuation.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isActive")) {
                        return active;
                    }
                    if (method.getName().equals("resumeWith")) {
                        // The single argument of resumeWith is the value the callback resumes
                        // with. The assertions compare it to the result singletons.
                        results.add(args[0]);
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private static Response answer(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/redeem").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    @Test
    public void answerCodeDecidesTheResult() {
        // The JSON key is the code's string constant, which the Strings stand-in gives back empty.
        new RedeemCodeRepository$requestInternal$2$1(caller(true)).onResponse(answer("{\"\":\"200\"}"), 0L);
        new RedeemCodeRepository$requestInternal$2$1(caller(true)).onResponse(answer("{\"\":\"403\"}"), 0L);
        // A whitespace body and an HTML body both end in RedeemResultError, the same as a network
        // failure.
        new RedeemCodeRepository$requestInternal$2$1(caller(true)).onResponse(answer(" "), 0L);
        new RedeemCodeRepository$requestInternal$2$1(caller(true)).onResponse(answer("<html>"), 0L);
        assertEquals(Arrays.asList(RedeemResultSuccess.INSTANCE, RedeemResultFailed.INSTANCE,
                RedeemResultError.INSTANCE, RedeemResultError.INSTANCE), results);
    }

    @Test
    public void networkErrorResumesWithErrorAndCancelledCallerIsLeftAlone() {
        new RedeemCodeRepository$requestInternal$2$1(caller(true)).onError(null, new IOException("offline"));
        // The inactive caller records nothing, so results holds only the Error from the network
        // failure above.
        new RedeemCodeRepository$requestInternal$2$1(caller(false)).onResponse(answer("{\"\":\"200\"}"), 0L);
        assertEquals(Arrays.asList(RedeemResultError.INSTANCE), results);
    }
}
