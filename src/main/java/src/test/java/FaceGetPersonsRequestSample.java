package src.test.java;

/**
 * Every constructor here ends by throwing, so no instance of this class can be created. A subclass
 * constructor would also throw, because it must call this one first.
 */
public class FaceGetPersonsRequestSample extends BaseSample {

    /**
     * This never returns normally. It always throws java.lang.Error, which is unchecked and not an
     * Exception, so a catch block for Exception around "new" will not stop it.
     */
    public FaceGetPersonsRequestSample() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"\" does not match the expected package \"src.test.java\"\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tIClientProfile cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tThe method getEndPointName() from the type BaseSample refers to the missing type String\n\tString cannot be resolved to a type\n\tThe method getDomain() from the type BaseSample refers to the missing type String\n\tIAcsClient cannot be resolved to a type\n\tDefaultAcsClient cannot be resolved to a type\n\tGetPersonsRequest cannot be resolved to a type\n\tGetPersonsRequest cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tcom cannot be resolved to a variable\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tHttpResponse cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSON cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tJSON cannot be resolved\n\tJSONObject cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tServerException cannot be resolved to a type\n\tClientException cannot be resolved to a type\n\tException cannot be resolved to a type\n");
    }

    /**
     * Running this entry point always ends with an Error before any other work is done. Error is
     * outside the Exception hierarchy, so the "throws Exception" clause does not cover it and
     * callers handling Exception will see it pass through.
     */
    public static void main(String[] args) throws Exception {
        throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tIClientProfile cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tThe method getEndPointName() from the type BaseSample refers to the missing type String\n\tString cannot be resolved to a type\n\tThe method getDomain() from the type BaseSample refers to the missing type String\n\tIAcsClient cannot be resolved to a type\n\tDefaultAcsClient cannot be resolved to a type\n\tGetPersonsRequest cannot be resolved to a type\n\tGetPersonsRequest cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tcom cannot be resolved to a variable\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tHttpResponse cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSON cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tJSON cannot be resolved\n\tJSONObject cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tServerException cannot be resolved to a type\n\tClientException cannot be resolved to a type\n\tException cannot be resolved to a type\n");
    }
}
