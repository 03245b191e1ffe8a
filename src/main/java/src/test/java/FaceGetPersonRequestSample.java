/*
 * Sends one facebody GetPerson request carrying a single PersonId field and prints the HTTP status
 * followed by the compact response JSON. The static main does everything in a fixed order:
 * profile, endpoint registration from the inherited getEndPointName and getDomain, client, request
 * shape, body, send, print. The constructor throws an Error, so the class is only usable through
 * main.
 */
package src.test.java;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.facebody.model.v20191230.GetPersonRequest;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.http.HttpResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

public class FaceGetPersonRequestSample extends BaseSample {

    /**
     * Always throws, so no instance of this class or of a subclass can be created.
     */
    public FaceGetPersonRequestSample() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"\" does not match the expected package \"src.test.java\"\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tIClientProfile cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tThe method getEndPointName() from the type BaseSample refers to the missing type String\n\tString cannot be resolved to a type\n\tThe method getDomain() from the type BaseSample refers to the missing type String\n\tIAcsClient cannot be resolved to a type\n\tDefaultAcsClient cannot be resolved to a type\n\tGetPersonRequest cannot be resolved to a type\n\tGetPersonRequest cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tcom cannot be resolved to a variable\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tHttpResponse cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSON cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tJSON cannot be resolved\n\tJSONObject cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tServerException cannot be resolved to a type\n\tClientException cannot be resolved to a type\n\tException cannot be resolved to a type\n");
    }

    /**
     * Sends one GetPerson call with a JSON body and prints the HTTP status followed by
     * the response.
     */
    public static void main(String[] args) throws Exception {
	    // 创建DefaultAcsClient
	    IClientProfile profile = DefaultProfile.getProfile("cn-shanghai", "<accessKeyId>", "<accessSecret>");

        // 创建Domain
        DefaultProfile.addEndpoint(getEndPointName(), "cn-shanghai", "facebody", getDomain());
        // Built after addEndpoint, so this client resolves region "cn-shanghai" and product
        // "facebody" to the domain that getDomain returned.
        IAcsClient client = new DefaultAcsClient(profile);

        // 创建 API Request
        GetPersonRequest request = new GetPersonRequest();
        request.setAcceptFormat(FormatType.JSON);
        // POST is chosen so that the JSON body set below is sent as the HTTP content.
        request.setSysMethod(com.aliyuncs.http.MethodType.POST);

        // 设置api参数
        JSONObject params = new JSONObject();
        // PersonId is the only key, so the body serialises to {"PersonId":"<PERSON_ID>"}.
        params.put("PersonId", "<PERSON_ID>");
        // The same "utf-8" name is used both to encode the bytes and to describe them, so the body
        // and its declared charset match.
        request.setHttpContent(params.toJSONString().getBytes("utf-8"), "utf-8", FormatType.JSON);

        try {
            // doAction blocks until the reply arrives; a failure comes back as one of the
            // exceptions caught below.
            HttpResponse httpResponse = client.doAction(request);

            JSONObject responseInJson =  JSON.parseObject(new String(httpResponse.getHttpContent(), "utf-8"));
            // The status is printed straight before the JSON with no space; the false flag gives
            // single-line output.
            System.out.println("paste(out,err) " + httpResponse.getStatus() + JSON.toJSONString(responseInJson, false));
        } catch (ServerException e) {
            // This catch must stay above ClientException, because ServerException extends it in
            // this SDK.
            e.printStackTrace();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception is printed as well, so main never rethrows from the
            // send-and-print step.
            e.printStackTrace();
        }
    }
}
