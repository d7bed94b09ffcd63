package app.editor.background

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** Shows the template categories in the editor's template menu (MenuTemplateListCollector's action). */
fun MainEditorActivity.updateMenuTemplateListUi(categories: List<MelvoVanHomeTemplateCategory>) {
    binding.menuView.getMenuTemplate().setTemplateCategories(categories)
}
