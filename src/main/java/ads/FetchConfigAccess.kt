package ads

import ixvelio.app.remove.data.FetchConfig

/** The network definitions read the request timeout in its Java getter form. */
internal fun FetchConfig.getRequestTimeoutInSecond(): Long? = requestTimeoutInSecond
