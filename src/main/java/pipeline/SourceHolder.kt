package pipeline

import ixvelio.app.remove.domain.model.AssistantTool

/** The tools of a suggestion, applied in order by ImageSaveCollector. Written from that caller. */
class SourceHolder(val items: List<AssistantTool>)
