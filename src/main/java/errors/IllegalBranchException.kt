package errors

/**
 * Thrown where a `when` meets a value that none of its branches takes; [branch] numbers the place
 * and [flag] is passed on as the callers give it. Written from its callers.
 */
class IllegalBranchException(val flag: Boolean, val branch: Int) :
    IllegalStateException("No branch for the value (place $branch)") {

    constructor(branch: Int, flag: Boolean) : this(flag, branch)
}
