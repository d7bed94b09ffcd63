package integrity

/**
 * The step a loading message of the enhance screen stands for: [EnhanceMode] while the image is
 * enhanced, any other while the result is finished. Written from its callers.
 */
interface BrushMode

/** The image is being enhanced. */
object EnhanceMode : BrushMode
