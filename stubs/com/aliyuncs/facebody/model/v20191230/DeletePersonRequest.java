/*
 * Stand-in: no published aliyun-java-sdk-facebody version has this request; see FacebodyRequest.
 */
package com.aliyuncs.facebody.model.v20191230;

/** The facebody call DeletePerson. */
public class DeletePersonRequest extends FacebodyRequest {

    public DeletePersonRequest() {
        super("DeletePerson");
    }
}
