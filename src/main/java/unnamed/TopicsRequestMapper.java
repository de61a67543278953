/*
 * Adapter for the platform topics API whose variant decides which request and response conversions
 * it overrides. Variants 0, 1, 2 and 4 build their own request, and only 0 and 2 also convert the
 * response. All other cases fall back to TopicsHandlerBase.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

public final class TopicsRequestMapper extends TopicsHandlerBase {
    public final int variant;

    public TopicsRequestMapper(TopicsManager topicsManager, int i) {
        super(topicsManager);
        this.variant = i;
    }

    @Override // unnamed.TopicsHandlerBase
    public TopicsResult convertResponse(GetTopicsResponse getTopicsResponse) {
        // Variants 0 and 2 null-check the response, throwing on null through the Kotlin intrinsic,
        // and convert it with WebSocketFrameReader; all others use the base conversion.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(getTopicsResponse, "response");
                return WebSocketFrameReader.convertTopicsResponse(getTopicsResponse);
            case 2:
                Intrinsics.checkNotNullParameter(getTopicsResponse, "response");
                return WebSocketFrameReader.convertTopicsResponse(getTopicsResponse);
            default:
                return super.convertResponse(getTopicsResponse);
        }
    }

    @Override // unnamed.TopicsHandlerBase
    public GetTopicsRequest createRequest(TopicsRequestParams topicsRequestParams) {
        // Each overriding variant builds the same request: builder defaults from
        // TopicsBuilderUtils, then the caller's shouldRecordObservation flag.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build = TopicsBuilderUtils.withDefaults(TopicsBuilderUtils.newBuilder()).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                // Throws if build returned null, so a returned request is never null.
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…ion)\n            .build()");
                return build;
            case 1:
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build2 = TopicsBuilderUtils.withDefaults(TopicsBuilderUtils.newBuilder()).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build2, "Builder()\n            .s…ion)\n            .build()");
                return build2;
            case 2:
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build3 = TopicsBuilderUtils.withDefaults(TopicsBuilderUtils.newBuilder()).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build3, "Builder()\n            .s…ion)\n            .build()");
                return build3;
            case 4:
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build4 = TopicsBuilderUtils.withDefaults(TopicsBuilderUtils.newBuilder()).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build4, "Builder()\n            .s…ion)\n            .build()");
                return build4;
            default:
                // Variant 3 and any unlisted number, negatives included, use the base request.
                return super.createRequest(topicsRequestParams);
        }
    }
}
