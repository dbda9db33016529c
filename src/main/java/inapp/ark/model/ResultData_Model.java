package inapp.ark.model;

import java.io.Serializable;

/**
 * One answered word of a round: status 1 is correct, 0 passed.
 */
public class ResultData_Model implements Serializable {

    /**
     * Serializable so a list of these can travel as an Intent extra.
     */
    String data;
    int status;

    public ResultData_Model(String data, int status) {
        this.data = data;
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
