/*
 * Launcher returned by registerWithLifecycle. Its launch and unregister behave exactly like
 * LaunchHandle's, and both act on the registry under the stored key.
 */
package app.activityresult;

import java.util.HashMap;

import contract.ResultContract;

public final class RegisteredLauncher extends PopupLauncher {
    public final String key;
    public final ResultContract contract;
    public final ActivityResultRegistry registry;

    public RegisteredLauncher(ActivityResultRegistry registry, String str, ResultContract contract) {
        this.registry = registry;
        this.key = str;
        this.contract = contract;
    }
    /**
     * Marks the key as launched before calling launchRequest, and undoes that mark if the call
     * throws. A key that no longer has a request code throws IllegalStateException instead of
     * launching.
     */
    @Override
    public final void launch(Object input) {
        HashMap map = this.registry.keyToRequestCode;
        String str = this.key;
        Integer num = (Integer) map.get(str);
        ResultContract contract = this.contract;
        if (num != null) {
            this.registry.launchedKeys.add(str);
            try {
                this.registry.launchRequest(num, contract, input);
                return;
            } catch (Exception e) {
                this.registry.launchedKeys.remove(str);
                throw e;
            }
        }
        StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
        sb.append(contract);
        sb.append(" and input ");
        sb.append(input);
        sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
