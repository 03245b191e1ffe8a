/*
 * Stand-in: no published aliyun-java-sdk-facebody version has the 2019-12-30 face-library
 * requests that the samples import, so they are written here on the real core SDK.
 */
package com.aliyuncs.facebody.model.v20191230;

import com.aliyuncs.AcsResponse;
import com.aliyuncs.RpcAcsRequest;

/**
 * What the facebody request stand-ins share: an RPC call of product "facebody", version
 * "2019-12-30". The samples read the raw answer from doAction, so no response class is parsed.
 */
public abstract class FacebodyRequest extends RpcAcsRequest<AcsResponse> {

    protected FacebodyRequest(String action) {
        super("facebody", "2019-12-30", action);
    }

    @Override
    public Class<AcsResponse> getResponseClass() {
        // Returns the abstract AcsResponse, unlike the SDK's generated requests, which name each
        // call's own response class.
        return AcsResponse.class;
    }
}
