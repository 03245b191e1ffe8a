/*
 * Sends one AddFaces call to the facebody service in region cn-shanghai and prints the reply. An
 * endpoint is registered through static helpers inherited from BaseSample, a client is built from
 * the profile, a POST request gets a JSON body, and the HTTP status is printed followed by the
 * parsed reply.
 */
package src.test.java;

import java.util.Arrays;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.facebody.model.v20191230.AddFacesRequest;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.http.HttpResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

public class FaceAddFaceRequestSample extends BaseSample {
    public static void main(String[] args) throws Exception{
	    // 创建DefaultAcsClient
	    IClientProfile profile = DefaultProfile.getProfile("cn-shanghai", "<accessKeyId>", "<accessSecret>");

        // 创建Domain
        DefaultProfile.addEndpoint(getEndPointName(), "cn-shanghai", "facebody", getDomain());
        IAcsClient client = new DefaultAcsClient(profile);

        // 创建 API Request
        AddFacesRequest request = new AddFacesRequest();
        request.setAcceptFormat(FormatType.JSON);
        request.setSysMethod(com.aliyuncs.http.MethodType.POST);

        // 设置api参数
        JSONObject params = new JSONObject();
        params.put("ImageURLList", Arrays.asList(new String[]{"<BUCKET_NAME>.<ENDPOINT>/example/001.jpg"}));
        params.put("DbName", "facebody_1");
        // The parameters travel as a raw UTF-8 JSON body, for example an object holding DbName
        // "facebody_1" and ImageURLList as a one-element array of the image address.
        request.setHttpContent(params.toJSONString().getBytes("utf-8"), "utf-8", FormatType.JSON);

        // Only the call and the reply parsing are guarded here; a failure earlier, such as in
        // getBytes, leaves main through its throws clause.
        try {
            HttpResponse httpResponse = client.doAction(request);

            JSONObject responseInJson =  JSON.parseObject(new String(httpResponse.getHttpContent(), "utf-8"));
            System.out.println("paste(out,err) " + httpResponse.getStatus() + JSON.toJSONString(responseInJson, false));
        } catch (ServerException e) {
            e.printStackTrace();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
