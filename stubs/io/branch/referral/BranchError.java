/** Plain stand-in for the Branch SDK class BranchError (no real network). */
package io.branch.referral;

public class BranchError {

    public final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
