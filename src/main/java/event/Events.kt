package event

// The app's events, one class per name; listeners match them by class on bus.EventBus.
class AddressSelectedEvent(val addrId: Int)
class AfterSaleEvent
class AftersaleEvent
class CancelEvent
class CancelEvent2
class CancelOrderEvent
class CartCheckEvent
class CartEmptyEvent // stood for a log-out; its posters and listeners use LogoutEvent
class CartEvent
class CartRefreshEvent
class CartUpdatedEvent
class CategoryPageHandler
class CheckInStateEvent
class CheckInSuccessEvent
class CollapseEvent
class ComplaintEvent
class ConfirmReceiptEvent
class DepositPayEvent
class EvaluationEvent
class IconRefreshEvent
class LoginSuccessEvent
class LogoutEvent
class MoreEvent
class OrderAppendedEvent
class OrderChangedEvent
class OrientationChangedEvent
class PayResultEvent
class PresellChangedEvent
class ProductClickEvent(val couponId: Int)
class RefreshEvent
class RefundEvent
class RewardExchangedEvent
class ScreenChangeEvent
class ShareSuccessEvent
class ShopPageHandler(val index: Int)
class SmsFillEvent(val code: String)
class StudyEvent
class TaskCheckedEvent
class TaskCompletedEvent
class UnreadEvent
