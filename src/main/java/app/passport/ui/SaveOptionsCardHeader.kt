package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import billing.BillingPlan
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** The head of the PRO save card: the title row, the plan's name and price, the format's size. */
@Composable
fun SaveOptionsCardHeader(isProUser: Boolean, billingPlan: BillingPlan?, template: PassportTemplate?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        PassportHeader(isProUser)
        billingPlan?.let { Text("${it.title} ${it.formattedPrice}", color = Color.d) }
        template?.let { Text(it.getSizeText(), color = Color.d.copy(alpha = 0.7f)) }
    }
}
