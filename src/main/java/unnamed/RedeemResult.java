package unnamed;

/** Result of redeeming a code on the server: success, refused (failed) or not reached (error). */
public abstract class RedeemResult {
}
