/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * BaseHiltFragment.injectInternal fills an AddBankAccountBridgeFragment's fields.
 */
package app.bankaccount.inject;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddBankAccountBridgeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BridgeFragmentComponent {
    void inject(AddBankAccountBridgeFragment fragment);
}
