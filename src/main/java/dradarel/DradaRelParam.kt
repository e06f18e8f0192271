/*
 * Builds DradaRelParam trace records from three kinds of input: a chain of nested Action, Service,
 * Page, Area and Code values; an NClick code string split on '/' and then '.'; or an LCS code
 * split on '/'. Each builder flattens its input into the service, page, area, code and action
 * fields. Private companion helpers do the splitting.
 */
package dradarel

import com.pririnor.payapp.common.extension.sliceFrom

data class DradaRelParam(
	val service: String,
	val page: String,

	val area: String? = null,
	val code: String? = null,
	val action: String? = null,
	val element: String? = null,
) {
	data class Action(
		val action: String,
	)

	data class Service(
		val action: Action,
		val service: String,
	)

	data class Page(
		val service: Service,
		val page: String,
	)

	data class Area(
		val page: Page,
		val area: String,
	)

	data class Code(
		val area: Area,
		val code: String,

		val element: String? = null,
	) {
		fun toDradaRelParam() =
			DradaRelParam(
				service = area.page.service.service,
				page = area.page.page,
				area = area.area,
				code = code,
				action = area.page.service.action.action,
				element = element,
			)
	}

	data class NClick(val nClickCode: String) {
		fun toDradaRelParam(): DradaRelParam {
			// Blank segments are dropped, so "a.b/p.x.y.z" yields ["a.b", "p.x.y.z"], giving
			// service "a_b", page "p", area "x" and code "y_z".
			val items = splitNonBlank(nClickCode, "/")
			val group = items.getOrNull(0)
			val remain = items.getOrNull(1)
			val service = group.orEmpty().replace('.', '_')
			// Without a second segment, page is empty and area and code stay null.
			val (page, area, code) = remain?.let { splitTriple(it, '.') } ?: Triple("", null, null)
			return DradaRelParam(
				service = service,
				page = page,
				area = area,
				code = code,
				action = "click",
			)
		}
	}

	data class LcsParam(val lcsCode: String, val service: String) {
		fun toDradaRelParam(action: String?): DradaRelParam {
			// For "home/banner", page is "home", area is "banner" and code is null.
			val (page, area, code) = splitTriple(lcsCode, '/')

			return DradaRelParam(
				service = "Mpayapp_${service}",
				page = page,
				area = area,
				code = code,
				action = action,
			)
		}
	}

	companion object {
		/**
		 * Trims each piece and drops blank ones, so "a//b" gives ["a", "b"].
		 */
		private fun splitNonBlank(text: String, delimiter: String): List<String> = text.split(delimiter).mapNotNull { it.trim().takeIf(String::isNotBlank) }

		// First item, second item, and all remaining items joined with '_' (null when empty)
		private fun splitTriple(text: String, delimiter: Char): Triple<String, String?, String?> =
			text.split(delimiter).map(String::trim).let { items ->
				Triple(
					items.getOrNull(0).orEmpty(),
					items.getOrNull(1),
					items.sliceFrom(2).joinToString("_").takeIf(String::isNotEmpty)
				)
			}
	}
}
