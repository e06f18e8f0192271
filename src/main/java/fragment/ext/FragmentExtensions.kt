package fragment.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlin.reflect.KClass

/**
 * 프래그먼트의 자식 DialogFragment를 모두 종료(dismiss)하고, 이후 콜백을 실행합니다.
 * callback 변수를 계속 전달하며 재귀적으로 자식 프래그먼트를 종료합니다.
 */
fun Fragment.dismissChildFragments(onFragmentsClosed: () -> Unit = {}) {
    // 현재 FragmentManager의 자식 프래그먼트들을 가져옵니다.
    for (childFragment in childFragmentManager.fragments) {
        // 자식 프래그먼트에서도 재귀적으로 dismissChildFragments 호출
        childFragment.dismissChildFragments(onFragmentsClosed)

        // 자식 프래그먼트가 DialogFragment라면 dismiss
        if (childFragment is DialogFragment) {
            // The callback runs once for every fragment visited, including leaves. For example, a
            // fragment with two childless children triggers three calls, so it must tolerate
            // repeats.
            childFragment.dismissAllowingStateLoss()
        }
    }
    // 현재 단계의 콜백 실행 (가장 안쪽 프래그먼트부터 순차적으로 실행)
    onFragmentsClosed()
}

/**
 * FragmentActivity에서 활성화된 모든 DialogFragment를 종료하고, 각 프래그먼트의 하위 단계에서 콜백을 실행합니다.
 */
fun FragmentActivity.dismissActivityFragments(onFragmentsClosed: () -> Unit = {}) {
    // Activity의 FragmentManager에서 프래그먼트를 종료합니다.
    for (fragment in supportFragmentManager.fragments) {
        // 현재 프래그먼트의 자식 프래그먼트도 종료
        fragment.dismissChildFragments(onFragmentsClosed)

        // 현재 프래그먼트가 DialogFragment라면 종료
        if (fragment is DialogFragment) {
            // There is no final callback at activity level. Each top fragment's subtree triggers
            // its own calls.
            fragment.dismissAllowingStateLoss()
        }
    }
}

/**
 * 특정 다이얼로그 프래그먼트 타입을 제외한 나머지 모든 자식 DialogFragment를 종료하고 콜백을 실행합니다.
 * @return 제외할 타입의 프래그먼트가 하위에 있었는지 여부
 */
fun <F : DialogFragment> Fragment.dismissFragmentsExcept(
    exceptDialogFragmentType: KClass<F>,
    onFragmentsClosed: () -> Unit = {}
): Boolean {
    // This matches the exact class only, so subclasses of the excepted type are still dismissed.
    // Deeper matches come from the recursive results.
    var hasExceptedFragment =
        childFragmentManager.fragments.any { it::class == exceptDialogFragmentType }
    for (childFragment in childFragmentManager.fragments) {
        val fragmentHasExceptFragment = childFragment.dismissFragmentsExcept(exceptDialogFragmentType, onFragmentsClosed)
        hasExceptedFragment = fragmentHasExceptFragment || hasExceptedFragment
        if (childFragment is DialogFragment && childFragment::class != exceptDialogFragmentType) {
            // Dismissing allowing state loss avoids an exception when state is already saved.
            childFragment.dismissAllowingStateLoss()
        }
    }
    onFragmentsClosed()
    return hasExceptedFragment
}

/**
 * func must return the transaction to finish, because the finishing call is made on its return
 * value.
 */
fun FragmentManager.transact(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
        .func()
        .commit()
}

fun FragmentManager.transactCommitNow(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
        .func()
        .commitNow()
}

fun DialogFragment.showDialogSafely(fragmentManager : FragmentManager, tag : String){
    // When state is already saved, nothing is shown and the call does nothing.
    if(!isStateSaved)
    {
        try {
            show(fragmentManager, tag)
        }catch (e : Throwable)
        {
            // show 실패 시 트랜잭션으로 직접 추가
            fragmentManager.beginTransaction()
                .apply {
                    // Any Throwable from show leads here, and the dialog is added without a
                    // container view.
                    add(this@showDialogSafely, tag)
                }
                .commit()
        }
    }
}
