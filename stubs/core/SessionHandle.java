// Stand-in for the code protector's runtime: the session handle its native table hands back (an outside class, not available).
// TokenManager only names the type; it has no members the code calls.
package core;

public class SessionHandle {
}
