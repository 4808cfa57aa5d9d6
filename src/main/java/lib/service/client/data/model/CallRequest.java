package lib.service.client.data.model;

import java.util.List;

/**
 * The call records of a token.
 */
public class CallRequest {
    public String token;
    public List<CallLogRecord> records;
}
