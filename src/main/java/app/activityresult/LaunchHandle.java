/*
 * Launcher returned by registerLauncher: it holds a registry key and a contract, and forwards
 * launch and unregister to the registry under that key.
 */
package app.activityresult;

import java.util.HashMap;

import contract.ResultContract;

public final class LaunchHandle extends PopupLauncher {
    public final String key;
    public final ResultContract contract;
    public final ActivityResultRegistry registry;

    public LaunchHandle(ActivityResultRegistry registry, String str, ResultContract contract) {
        this.registry = registry;
        this.key = str;
        this.contract = contract;
    }

    /**
     * The key is added to launchedKeys before launchRequest, so a result dispatched during the
     * request is still treated as awaited. If launchRequest throws, that entry is removed and the
     * exception is rethrown. A key without a request code, as after unregister with no launch in
     * flight, gives IllegalStateException.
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
