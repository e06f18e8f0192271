package app.bankaccount.inject;

import codegen.OriginatingElement;
import components.FragmentComponent;
import install.EntryPointHolder;
import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddBankAccountBridgeFragment.class
)
@GeneratedEntryPoint
@EntryPointHolder(FragmentComponent.class)
public interface BridgeFragmentComponent {
    /**
     * BaseHiltFragment.injectInternal calls this at most once per fragment instance.
     */
    void inject(AddBankAccountBridgeFragment fragment);
}
