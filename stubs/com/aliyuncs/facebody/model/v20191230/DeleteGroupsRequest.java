/*
 * Stand-in: no published aliyun-java-sdk-facebody version has this request; see FacebodyRequest.
 */
package com.aliyuncs.facebody.model.v20191230;

/** The facebody call DeleteGroups. */
public class DeleteGroupsRequest extends FacebodyRequest {

    public DeleteGroupsRequest() {
        super("DeleteGroups");
    }
}
