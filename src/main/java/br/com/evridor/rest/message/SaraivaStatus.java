/*
 * Pairs each status constant with an int code and a reason phrase. The codes are distinct and run
 * from 204 up to 514.
 */
package br.com.evridor.rest.message;

public enum SaraivaStatus
{
    NO_CONTENT(204, "No Content"),
    PROCESS_COMPLETEDED_PREVIOUSLY(205, "Process Completeded Previously"),
    BAD_REQUEST(400, "Bad Request"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
    INVALID_PARAMETER(506, "Invalid Parameter"),
    INVALID_DEVICE(507, "Invalid Device"),
    UNAUTHORIZED(508, "Unauthorized"),
    WARNING(509, "Warning"),
    NOT_FOUND(510, "Not Found"),
    INVALID_OBJECT(511, "Invalid Object"),
    INVALID_DATE_FORMAT(512, "Invalid Date Format"),
    INVALID_DATE(513, "Invalid Date"),
    INVALID_SITUATION(514, "Invalid Situation");
    
    /**
     * There is no lookup from a code back to a constant. Finding one means scanning values() and
     * comparing getCode().
     */
    private final int code;
    private final String reason;
    
    SaraivaStatus(int code, String reason)
    {
        this.code = code;
        this.reason = reason;
    }
    public int getCode()
    {
        return this.code;
    }
    public String getReason()
    {
        return this.reason;
    }
    
}
